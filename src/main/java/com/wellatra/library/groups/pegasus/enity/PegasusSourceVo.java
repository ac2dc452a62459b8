/*
 * Adds a page name, version and source URL that can only be read; this class has no way to set
 * them.
 */
package com.wellatra.library.groups.pegasus.enity;

public class PegasusSourceVo extends PegasusBaseObject {
    private String pageName;
    private String version;
    private String sourceUrl;

    public String getPageName() {
        return pageName;
    }

    public String getVersion() {
        return version;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
