/*
 * An empty serializable type with no fields, tagged with the BeanName value "defaultReview".
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

@BeanName("defaultReview")
public class DefaultReview implements Serializable {
}
