/*
 * Lists the editing, puzzle and tool modes, each tagged with an integer returned by getType. Two
 * helpers test whether a mode is a puzzle mode and map a puzzle id onto a mode. The integers need
 * not follow declaration order or be unique: puzzle_third and tools_caption both carry 19.
 */
package com.lansosdk.self.tools.type;

public enum  BridaTixVideoCutType {

    nulls(0),
    customVideo(1),
    customMusic(2),
    customDanmu(3),
    customVideoMirror(4),
    customVideoBackPlay(5),
    customVideoFilter(6),
    customVideoGif(7),
    customVideoAreaNoWater(8),
    customVideoAreaNeedWater(9),
    customVideoGetMusic(10),
    customImageAddText(11),

    puzzle(12),             //拼图
    puzzle_concatenated(13),
    puzzle_UpDown(14),  //上下拼图
    puzzle_LeftRight(15),   //左右拼图
    puzzle_quarter(16),    // 4图
    puzzle_third(19),    // 3图

    canvasProportion(20),       //画布比例

    inTune(21),   // 调色

    tools_cover(17),       //封面设置
    tools_watermark(18),   //隐藏水印
    tools_caption(19),     //添加字幕

    tools_change_voice(22),   //变声

    ;
    private int type;

    BridaTixVideoCutType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns true for the six puzzle constants only; null and every other constant give false.
     */
    public static boolean isPuzzleType(BridaTixVideoCutType cutType){
        if (cutType==puzzle_concatenated
                ||cutType==puzzle_UpDown
                ||cutType==puzzle_LeftRight
                ||cutType==puzzle
                ||cutType==puzzle_third
                ||cutType==puzzle_quarter){
            return true;
        }
        return false;
    }

    /**
     * Uses its own id scale, not getType: 1 gives puzzle_concatenated, 2 puzzle_LeftRight, 3
     * puzzle_UpDown and 4 puzzle_quarter. Any other value, such as 0 or 16, falls back to puzzle,
     * so puzzle_third is never returned.
     */
    public static BridaTixVideoCutType getPuzzleId(int type){
        BridaTixVideoCutType mBridaTixVideoCutType;
        switch (type) {
            case 1:
                mBridaTixVideoCutType = BridaTixVideoCutType.puzzle_concatenated;
                break;
            case 2:
                mBridaTixVideoCutType = BridaTixVideoCutType.puzzle_LeftRight;
                break;
            case 3:
                mBridaTixVideoCutType = BridaTixVideoCutType.puzzle_UpDown;
                break;
            case 4:
                mBridaTixVideoCutType = BridaTixVideoCutType.puzzle_quarter;
                break;
            default:
                mBridaTixVideoCutType = BridaTixVideoCutType.puzzle;
                break;
        }
        return mBridaTixVideoCutType;
    }
}
