/*
 * Wraps an LSOMattingCompositionRunnable that does the actual matting composition, forwarding
 * every call to it. A caller builds it with a composition size and decode mode, sets listeners and
 * the green-screen options, calls start, then adds layers, pushes RGBA or NV21 frames and requests
 * renders. Every method first checks that render is not null, so once release has cleared it,
 * setters do nothing, getters return null, false or LSOGreenMattingType.NONE, and the data methods
 * log an error and return null. Loading the native library happens once, when the class is
 * initialized.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSODataFormatType;
import com.lansosdk.box.LSOGreenMattingType;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOMattingCompositionRunnable;
import com.lansosdk.box.OnAddPathListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLayerTextureOutListener;
import com.lansosdk.box.OnRemoveCompletedListener;
import com.lansosdk.box.OnSetCompletedListener;

public class LSOMattingComposition {
    static {
        // If PellaVanOpenNative cannot be found, this throws UnsatisfiedLinkError and the class
        // cannot be used at all.
        System.loadLibrary("PellaVanOpenNative");
    }
    /**
     * Sole delegate; it is null only after release, which is the state every null check below
     * guards against.
     */
    private LSOMattingCompositionRunnable render;
    /**
     * Sizes are kept here as well, so getCompWidth and getCompHeight still answer after release.
     */
    private int compWidth;
    private int compHeight;

    /**
     * The runnable is created eagerly, so render is never null until release is called.
     */
    public LSOMattingComposition(Context ctx, int compWidth, int compHeight, boolean hardDecode) {
        render = new LSOMattingCompositionRunnable(ctx, compWidth, compHeight, hardDecode);
        this.compWidth = compWidth;
        this.compHeight = compHeight;
    }

    public int getCompWidth() {
        return compWidth;
    }

    public int getCompHeight() {
        return compHeight;
    }

    public void setOnBridaTixSDKErrorListener(OnLanSongSDKErrorListener listener) {
        if (render != null) {
            render.setOnBridaTixSDKErrorListener(listener);
        }
    }

    /**
     * 设置base纹理层输出的回调
     */
    public void setOnBeautyLayerTextureOutListener(OnLayerTextureOutListener listener) {
        if (render != null) {
            render.setOnBeautyLayerTextureOutListener(listener);
        }
    }

    /**
     * 设置绿幕抠图方式
     *
     * @param type: 绿幕抠图类型  参考: {@link LSOGreenMattingType}
     */
    public void setGreenMattingType(LSOGreenMattingType type) {
        if (render != null) {
            render.setGreenMattingType(type);
        }
    }

    public LSOGreenMattingType getGreenMattingType() {
        // After release this reports NONE, not the type set before.
        return render != null ? render.getGreenMattingType() : LSOGreenMattingType.NONE;
    }

    /**
     * 设置绿幕的保护区
     */
    public void setGreenMattingProtectRect(float rect_x, float rect_y, float width, float height) {
        if (render != null) {
            render.setGreenMattingProtectRect(rect_x, rect_y, width, height);
        }
    }

    /**
     * 标识开始运行.
     */
    public void start() {
        if (render != null) {
            render.start();
        }
    }

    /**
     * 获取抠图层
     */
    public LSOCamLayer getMattingLayer() {
        // Returns null once released, so callers must check before using the layer.
        return render != null ? render.getMattingLayer() : null;
    }

    /**
     * 发送一些数据渲染参数
     */
    public LSOCamLayer updateDataParams(int rotateDegree, int isDataRotated, int mirror,
                                        LSODataFormatType dataFormat) {
        // Forwards the rotation, rotated-data flag, mirror flag and data format unchanged, and
        // returns whatever layer the runnable gives back.
        return render != null ? render.updateDataParams(rotateDegree, isDataRotated, mirror, dataFormat) : null;
    }

    /**
     * 向抠图层中推RGBA格式的抠图输入数据
     */
    public byte[] pushMattingRgbaData(byte[] data) {
        // The array returned is the runnable's output for this frame, or null after release, when
        // the error is logged instead.
        if (render != null) {
            return render.pushMattingRgbaData(data);
        } else {
            LSOLog.e("pushMattingData error. render is null");
            return null;
        }
    }

    /**
     * 向抠图层中推NV21格式的抠图输入数据
     */
    public byte[] pushMattingNV21Data(byte[] nv21Data) {
        if (render != null) {
            // Same contract as pushMattingRgbaData, but for NV21 frames.
            return render.pushMattingNV21Data(nv21Data);
        } else {
            LSOLog.e("pushMattingData error. render is null");
            return null;
        }
    }

    public LSOCamLayer addNv21Layer(int width, int height, int index) {
        // After release this logs the same message as the push methods and returns null.
        if (render != null) {
            return render.addNv21Layer(width, height, index);
        } else {
            LSOLog.e("pushMattingData error. render is null");
            return null;
        }
    }

    /**---------请求渲染-------**/
    public byte[] requestRender() {
        if (render != null) {
            // Hands back the runnable's rendered bytes; a null result after release carries the
            // logged error.
            return render.requestRender();
        } else {
            LSOLog.e("pushMattingData error. render is null");
            return null;
        }
    }

    /**
     * 判断当前的抠图层方案是否正在运行中;
     */
    public boolean isRunning() {
        // False both when the runnable is not running and after release.
        return render != null && render.isRunning();
    }

    /**
     * 设置背景层
     *
     * @param path       背景文件路径
     * @param speed      播放速度
     * @param completeCb 设置完成回调
     */
    public void setBackGroundPath(String path, float speed, OnSetCompletedListener completeCb) {
        if (render != null) {
            // The listener is handed to the runnable, so it reports completion; after release no
            // callback is made.
            render.setBackGroundPath(path, speed, completeCb);
        }
    }

    /**
     * 判断当前是否正在设置背景图层
     */
    public boolean isBackGroundAdding() {
        // Lets callers tell whether a setBackGroundPath call is still pending on the runnable.
        return render != null && render.isBackGroundAdding();
    }

    /**
     * 获得背景图层
     */
    public LSOCamLayer getBackGroundLayer() {
        return render != null ? render.getBackGroundLayer() : null;
    }

    /**
     * 获取背景的 mediaPlayer
     */
    public MediaPlayer getMediaPlayer() {
        return render != null ? render.getMediaPlayer() : null;
    }

    /**
     * 向Comp绑定一个surfaceLayer.
     */
    public LSOCamLayer addSurfaceLayer(int texturewidth, int textureHeight, boolean isExternalOES, int index) {
        // Index is passed through unchanged; null is returned after release.
        return render != null ? render.addSurfaceLayer(texturewidth, textureHeight, isExternalOES, index) : null;
    }

    public LSOCamLayer switchSurfaceLayer(int texturewidth, int textureHeight, LSOCamLayer removeLayer) {
        // removeLayer is handed to the runnable together with the new texture size, and null is
        // returned after release.
        return render != null ? render.switchSurfaceLayer(texturewidth, textureHeight, removeLayer) : null;
    }

    /**
     * 异步添加绿幕文件
     */
    public void addGreenFileAsync(String cbFilePath, OnAddPathListener callback) {
        // Runs asynchronously in the runnable; after release nothing is added and callback is
        // never called.
        if (render != null) {
            render.addGreenFileAsync(cbFilePath, callback);
        }
    }

    /**
     * 添加图片层
     */
    public LSOCamLayer addBitmapLayer(String bitmapPath) {
        return render != null ? render.addBitmapLayer(bitmapPath) : null;
    }

    public LSOCamLayer addBitmapLayer(Bitmap bitmap) {
        return render != null ? render.addBitmapLayer(bitmap) : null;
    }

    public void setLayerPosition(LSOCamLayer oldLayer, int newIndex) {
        // Moves an existing layer to newIndex, and is ignored after release.
        if (render != null) {
           render.setLayerPosition(oldLayer, newIndex);
        }
    }

    /**
     *  删除图层
     * @param layer 图层对象
     * @param removedCompleted 删除回调
     */
    public void removeLayer(LSOCamLayer layer, OnRemoveCompletedListener removedCompleted) {
        if (render != null) {
            // After release the removal is skipped and removedCompleted is never called.
            render.removeLayer(layer, removedCompleted);
        }
    }

    /**
     * 删除背景层
     */
    public void removeBackGroundLayer() {
        // Pairs with setBackGroundPath; ignored after release.
        if (render != null) {
            render.removeBackGroundLayer();
        }
    }

    /**---释放操作---**/
    public void release() {
        if (render != null) {
            render.release();
        }
        // Nulling render makes a second release a no-op and turns every later call into the
        // null-check fallback.
        render = null;
    }

}
