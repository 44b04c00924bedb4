/*
 * Holds two strings set by the constructor and returns them through two getters; nothing changes
 * them afterwards.
 */
package com.allevo.malesiaresult.resultelive;

public class z_AudioModel {
    private String name, name2;

    public z_AudioModel(String name, String name2) {
        this.name = name;
        this.name2 = name2;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }
}
