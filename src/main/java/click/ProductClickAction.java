package click;

/** The product-click holder of a product list: target is the purchase screen the list belongs to. */
public class ProductClickAction {
    public final int kind;
    public final Object target;

    public ProductClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
