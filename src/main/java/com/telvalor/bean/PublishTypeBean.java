/*
 * Names a publish category and holds its list of PublishClassify entries, each with an icon, a
 * name and a type string, giving a two-level list. getPickerViewText and toString both return the
 * category name unchanged. The list is stored by reference and stays null until set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class PublishTypeBean implements Serializable {
    private List<PublishClassify> classify;
    private String name;

    public PublishTypeBean() {
    }

    public List<PublishClassify> getClassify() {
        return classify;
    }

    public void setClassify(List<PublishClassify> classify) {
        this.classify = classify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw name, so a null name makes toString return null as well.
     */
    public String getPickerViewText() {
        return name;
    }

    /** The option pickers show an item by its text. */
    @Override
    public String toString() {
        return getPickerViewText();
    }

    /**
     * One entry under a category. Its type is a free string that nothing here checks.
     */
    public static class PublishClassify implements Serializable {
        private String icon;
        private String name;
        private String type;

        public PublishClassify() {
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
