/*
 * Which of the two tabs is currently highlighted.
 */
package com.hs.yjseller.view;

public enum LabelView$Status {
	LEFT, RIGHT
}
