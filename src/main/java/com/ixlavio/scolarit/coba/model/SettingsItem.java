package com.ixlavio.scolarit.coba.model;

/**
 * One line of the notification settings: the preference key it labels, its title and summary,
 * and whether it is shown to this user.
 */
public class SettingsItem {

    private String id;
    private String title;
    private String description;
    private boolean visible;

    public SettingsItem(String id, String title, String description, boolean visible) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String toString() {
        return "SettingsItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", visible=" + visible +
                '}';
    }
}
