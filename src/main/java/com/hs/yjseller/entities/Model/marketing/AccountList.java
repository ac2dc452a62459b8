/*
 * Declares no members of its own; all of its state comes from BaseEntities.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;

public class AccountList extends BaseEntities {
}
