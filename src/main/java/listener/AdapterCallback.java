package listener;

import click.ProductClickAction;

/** The product list's click holder (kind 3: the prepaid purchase screen), read back as ProductClickAction. */
public final class AdapterCallback extends ProductClickAction {
    public AdapterCallback(int kind, Object target) {
        super(kind, target);
    }
}
