/*
 * Inherits all use, release and swing handling from ApolloItemUsable unchanged.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

public class ItemCosmetic extends ApolloItemUsable {

}
