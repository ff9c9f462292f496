/*
 * The three shared instances differ only in mode. Every branch of invoke does the same thing: it
 * unboxes the argument as a Number and returns Unit.
 */
package app.downline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks taking an int that ignore it.
 */
public final class ModeLambda extends Lambda implements Function1 {
   /**
    * DEFAULT, LOADING and LIST use modes 0, 1 and 2; DownlineCounterFragment passes LOADING and
    * DownlineListFragment passes LIST to their adapters.
    */
   public static final ModeLambda DEFAULT = new ModeLambda(1, 0);
   public static final ModeLambda LOADING = new ModeLambda(1, 1);
   public static final ModeLambda LIST = new ModeLambda(1, 2);

   public final int mode;

   /**
    * arity goes to Lambda, and 1 matches Function1.
    */
   public ModeLambda(int arity, int mode) {
      super(arity);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            ((Number)value).intValue();
            return Unit.INSTANCE;
         case 1:
            ((Number)value).intValue();
            return Unit.INSTANCE;
         default:
            ((Number)value).intValue();
            return Unit.INSTANCE;
      }
   }
}
