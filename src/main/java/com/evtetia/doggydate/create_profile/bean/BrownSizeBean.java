package com.evtetia.doggydate.create_profile.bean;

/**
 * One spinner entry: the shown name and the id that is stored.
 */
public class BrownSizeBean {
    String name;
    String id;

    public BrownSizeBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
