package com.hs.yjseller.view.UIComponent.sortbean;

/**
 * What a menu item shows: icon and text, only the icon, or only the text.
 */
public enum MenuMode {
    DEFAULT, ONLY_ICON, ONLY_TXT
}
