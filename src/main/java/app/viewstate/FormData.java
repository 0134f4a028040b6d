package app.viewstate;

import ab.r_2;

import java.util.List;

/**
 * Form fields start as empty strings and an empty array, never null.
 */
public final class FormData {
    public String name = "";
    public String description = "";
    public b4.b_2[] entries = new b4.b_2[0];
    public List options = r_2.a;
}
