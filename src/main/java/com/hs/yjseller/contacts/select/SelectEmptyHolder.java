/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hs.yjseller.contacts.select;

class SelectEmptyHolder {
}
