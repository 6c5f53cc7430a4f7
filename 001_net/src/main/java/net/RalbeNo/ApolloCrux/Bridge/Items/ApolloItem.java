/*
 * Base item whose constructors pass the sub-type flag (false by default) to func_77627_a and join
 * ApolloItemRegistry.tabItems.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import net.minecraft.item.Item;

public class ApolloItem extends Item{

    public ApolloItem(){
        this(false);
    }
    public ApolloItem(boolean subTypes){
        super();
        func_77627_a(subTypes);
        super.func_77637_a(ApolloItemRegistry.tabItems);
    }
}
