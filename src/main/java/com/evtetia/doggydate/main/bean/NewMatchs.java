package com.evtetia.doggydate.main.bean;

import com.evtetia.doggydate.model.Person;

import java.io.Serializable;

/**
 * A match with no message yet: display strings plus the backing Person and the pair's chat folder.
 */
public class NewMatchs implements Serializable {
    String id;
    String name;
    String imageUrl;
    Person person;
    String folderName;

    public NewMatchs(String id, String name, String imageUrl, Person person, String folderName) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.person = person;
        this.folderName = folderName;
    }
}
