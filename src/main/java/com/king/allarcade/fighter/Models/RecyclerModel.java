/*
 * Holds an image string and a link string, set only by the constructor and read back through
 * getters.
 */
package com.king.allarcade.fighter.Models;

public class RecyclerModel {

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    private String image,link;
    public RecyclerModel(String image, String link) {
        this.image = image;
        this.link = link;

    }

}
