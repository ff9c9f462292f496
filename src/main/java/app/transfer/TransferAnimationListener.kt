package app.transfer

import android.animation.ValueAnimator
import android.view.View
import app.credentials.provider.NumberFormatter
import app.ui.callback.ActionDispatcher
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment

/**
 * TransferAnimationListener.kt
 * Animator update listener shared by several animations; kind selects the target:
 *   0 → TransferSesamaFragment balance text
 *   1 → animated drawable progress / redraw
 *   2 → view alpha
 *   3 → redraw of the dispatcher's view parent
 */
class TransferAnimationListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always kind 3 with the dispatcher as target; the view argument is not kept.
     */
    constructor(dispatcher: ActionDispatcher, view: View) :
        this(3, dispatcher)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // kind is fixed at construction; any value outside 0 to 2 takes the parent-redraw branch.
        when (this.kind) {
            0 -> {
                // Shows the animated amount as formatted balance text
                val tvNominal = (this.target as TransferSesamaFragment).balanceView
                // Kind 0 animators must yield Int values, or this cast throws.
                val a = animation.getAnimatedValue() as Int
                tvNominal?.setText(NumberFormatter.format(a.toLong(), true))
            }
            1 -> {
                // Enabled async updates only redraw; otherwise the layer takes the current progress
                val d = this.target as com.airbnb.lottie.LottieDrawable
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED takes the redraw
                // branch.
                val t = d.asyncUpdates ?: com.airbnb.lottie.AsyncUpdates.AUTOMATIC
                if (t == com.airbnb.lottie.AsyncUpdates.ENABLED) {
                    d.invalidateSelf()
                } else {
                    d.progress = d.progress
                }
            }
            2 -> {
                // Fade: view alpha follows the animated value
                val v = this.target as View
                // Kind 2 animators must yield Float values.
                v.alpha = (animation.getAnimatedValue() as Float)
            }
            else -> {
                // Redraws the parent of the dispatcher's view
                val d = this.target as ActionDispatcher
                ((d.target as View).parent as android.view.View).invalidate()
            }
        }
    }
}
