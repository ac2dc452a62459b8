/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hs.yjseller.easemob.v219;

class MessageTypeSwitchMap {
}
