/*
 * Declares a usable item type that adds nothing to ApolloItemUsable's inherited behavior.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

public class ItemRank extends ApolloItemUsable {

}
