/*
 * Serializable record of one input layer: file path, position (statX, startY) and size. Its fields
 * are set only by the constructor and have no setters.
 */
package com.lansosdk.self.pritedex.bean;

import java.io.Serializable;

public class LSEditLayerInfo  implements Serializable {

	private static final long serialVersionUID = -2726217979161681943L;
	private String filePath;
    private int statX;
    private int startY;
    private int infoWidth;
    private int infoHeight;

    public LSEditLayerInfo(String filePath,int statX, int startY, int infoWidth, int infoHeight) {
        super();
        this.filePath = filePath;
        this.statX = statX;
        this.startY = startY;
        this.infoWidth = infoWidth;
        this.infoHeight = infoHeight;
    }

    
    public String getFilePath() {
    	return filePath;
	}


	public int getStatX() {
        return statX;
    }

    public int getStartY() {
        return startY;
    }

    public int getInfoWidth() {
        return infoWidth;
    }

    public int getInfoHeight() {
        return infoHeight;
    }
}
