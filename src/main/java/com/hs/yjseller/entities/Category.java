/*
 * Represents a category node that can nest other categories in three lists (data, child and
 * material). It carries several id fields, two name fields, sort, icon, description, count, a
 * notClass string and a GlobalPageSegue target. The no-argument constructor leaves everything
 * null, and the other sets only id and name.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import java.util.List;

public class Category extends BaseEntities {
    /**
     * id, cat_id, wp_category_id and category_id are separate fields with no mapping between them,
     * and each getter returns only its own value.
     */
    private String id;
    /**
     * cat_name and name are likewise independent, and the two-argument constructor fills name but
     * not cat_name.
     */
    private String cat_name;
    private String wp_category_id;
    private String cat_id;
    private String name;
    private String sort;
    /**
     * data has a setter but no getter, while child and material have getters but no setters.
     */
    private List<Category> data;
    private String parent_id;
    private String cat_icon;
    private String cat_desc;
    private GlobalPageSegue segue;
    private String category_id;
    /**
     * count and sort are strings returned unparsed, so callers must handle non-numeric or null
     * text themselves.
     */
    private String count;
    private String notClass;
    private List<Category> child;
    private List<Category> material;

    public Category() {
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getWp_category_id() {
        return wp_category_id;
    }

    public void setWp_category_id(String wp_category_id) {
        this.wp_category_id = wp_category_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCat_icon() {
        return cat_icon;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNotClass() {
        return notClass;
    }

    public List<Category> getChild() {
        return child;
    }

    public List<Category> getMaterial() {
        return material;
    }
}
