/*
 * Serializable record for a picture or face inside text: start and end bound its range, path and
 * allPath hold string locations that start empty, and faceIndex holds a face index.
 */
package com.telvalor.activity.view.field_character;

import java.io.Serializable;

public class WordSandPictures implements Serializable {
    //图片的地址
    public String  path = "";
    public int start;
    public int end;
    //图片其实地址
    public String  allPath ="";
    /**
     * Starts at -1, so an unset type differs from any code of 0 or above.
     */
    public int type = -1;

    @Override
    public String toString() {
        return "WordSandPictures{" +
                "allPath='" + allPath + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", path='" + path + '\'' +
                ", type=" + type +
                ", faceIndex=" + faceIndex +
                '}';
    }

    //表情的下标值
    public int faceIndex;
}
