/*
 * Holds a category's id and name, read from a Gson JsonObject.
 */
package com.draromex.utillib.entity;

import com.google.gson.JsonObject;

/**
 * One category of a type from the server.
 */
public class Category1 {
    public String id;
    public String name;

    public static Category1 fromJson(JsonObject object) {
        Category1 category = new Category1();
        // A missing key makes get return null and the call throw.
        category.id = object.get("id").getAsString();
        category.name = object.get("name").getAsString();
        return category;
    }
}
