/*
 * Gson model for a category children reply, whose data holds an info block, a list of
 * subcategories and a menu category, each read under its field name.
 */
package ro.calmero.android.responses;

import java.io.Serializable;
import java.util.ArrayList;

import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Info;
import ro.calmero.android.holders.SubCategory;

public class CategoryChildrenResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = -3854120024749585982L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Every field here has a setter, so the payload can also be built or changed by hand after
     * parsing.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = -6540267424504001341L;

        private Info info;
        /**
         * Declared as ArrayList, so Gson builds an ArrayList directly; it is null when children is
         * absent and empty when the array is empty.
         */
        private ArrayList<SubCategory> children;
        private Category menu;

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public ArrayList<SubCategory> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<SubCategory> children) {
            this.children = children;
        }

        public Category getMenu() {
            return menu;
        }

        public void setMenu(Category menu) {
            this.menu = menu;
        }
    }
}
