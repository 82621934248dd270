// Stand-in for kareluo's OptionMenu (me.kareluo.ui.OptionMenu): one titled entry of a popup menu.
package me.kareluo.ui;

public class OptionMenu {
    private final String title;

    public OptionMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
