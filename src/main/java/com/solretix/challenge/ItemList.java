/*
 * Abstract ArrayList subtype that also implements ItemCollection, with no members.
 */
package com.solretix.challenge;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemList extends ArrayList implements ItemCollection, List {
}
