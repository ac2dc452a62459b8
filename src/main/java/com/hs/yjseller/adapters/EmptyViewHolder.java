/*
 * Declares no fields or methods, so an instance carries no widget references.
 */
package com.hs.yjseller.adapters;

class EmptyViewHolder {
}
