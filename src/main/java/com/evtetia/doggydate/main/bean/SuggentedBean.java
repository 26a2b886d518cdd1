package com.evtetia.doggydate.main.bean;

import com.evtetia.doggydate.model.Person;

/**
 * One row of the suggestion list: the suggested person.
 */
public class SuggentedBean {
    Person person;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
