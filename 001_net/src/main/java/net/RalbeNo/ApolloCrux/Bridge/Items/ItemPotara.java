/*
 * A Potara earring item that only sets its own icon path, dbapollo:potaraEarring, when
 * constructed.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

/**
 * The Potara earring. ApolloItemRegistry names it without an icon, so it names its own.
 */
public class ItemPotara extends ApolloItem {

	public ItemPotara() {
		super();
		this.func_111206_d("dbapollo:potaraEarring");
	}
}
