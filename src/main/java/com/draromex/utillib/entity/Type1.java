package com.draromex.utillib.entity;

/**
 * One item of a list from the server: a score or a video.
 */
public class Type1 {
    public String id;
    public String title;
    public String type;
    public String cover;
    public String description;
    public String author;
    public String view;
}
