package com.rendador;

/** One banner page: its id, picture (URL, path or resource) and title. */
public class BannerPic_bean {
    /**
     * id stays 0, and img and title stay null, until set. Nothing here checks img's form.
     */
    private int id;
    private String img;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
