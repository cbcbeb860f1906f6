/*
 * Holds five strings, set only by the constructor and read back through matching getters, with no
 * setters to change them later.
 */
package com.king.allarcade.fighter.Models;

public class RomRecyclerModel {

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    private String img,title,size,url,name;

    /**
     * All five parameters are strings, so swapping two at a call site still compiles but stores
     * each value under the wrong field.
     */
    public RomRecyclerModel(String img, String title, String size, String url, String name){
        this.img=img;
        this.title=title;
        this.size=size;
        this.url=url;
        this.name=name;
    }
}
