/*
 * Adapts many binding callbacks to one Function1. Its invoke casts the five stored references to
 * the types that the chosen kind expects, then applies one view update. Kinds 0, 7 and 8 and the
 * fallback branch use the argument; the other kinds work only from stored values. Each kind
 * depends on its slots being filled in a fixed order of types, and a mismatch fails with a
 * ClassCastException. Every branch returns Unit, so the result carries no data.
 */
package app.render

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.b0_2
import androidx.appcompat.widget.c4_2
import app.di.DivBackgroundBinder
import state.Disposable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import one.cryptoguru.cryptotradingacademy.R
import expression.Expression
import expression.ExpressionKey
import imaging.ChartState
import util.ComparisonUtils
import model.DivDimension
import model.DivEdgeInsets
import model.DivAlignmentSpec
import model.DivRadialGradient
import model.DivSize
import model.DivTextData
import model.HorizontalAlignment
import model.VerticalAlignment
import model.DivImageData
import model.DivTint
import model.Border
import binding.CredentialRequest
import app.ui.events.DivBindingContext
import binding.DivTextBinder
import binder.DivGalleryData
import binder.TextBinder
import container.BalanceItemBinding
import widget.DivImageView
import widget.DivLayout
import widget.DivLayoutView
import widget.DivText
import widget.GravityTextView
import image.ImageState
import image.BitmapState
import image.DrawableState

// One callback class shared by several bindings; kind selects which one runs.
class DispatchingAction(
	private val owner: Any?,
	private val target: Any?,
	private val context: Any?,
	private val extra: Any?,
	private val extra2: Any?,
	private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?>
{
	override fun invoke(arg: Any?): Any? {
		when (kind) {
			// Kind 0 caches the last argument in owner and skips all work when the new one is
			// equal, so repeated equal values cause no update.
			0 -> (owner as Ref.ObjectRef<Any?>).let { ref ->
				if (ref.element != arg) {
					ref.element = arg
					val ref2 = target as Ref.ObjectRef<Disposable?>
					var variable: Disposable? = ref2.element
					// The target ref memoizes the lookup, so the repository is searched by the
					// name in extra only until a variable is found; a null result is looked up
					// again on the next change.
					if (variable == null) {
						variable = (context as Repository).find(extra as String)
						ref2.element = variable
					}
					if (variable != null) {
						// The argument is passed through extra2's g before it reaches the
						// variable.
						variable.update((extra2 as b0_2).g(arg))
					}
				}
			}

			1 -> (owner as DivBackgroundBinder).applyBackgroundList(
				extra as Drawable,
				target as View,
				context as DivBindingContext,
				extra2 as List<*>,
			)

			2 -> (owner as DivGalleryData).applySize(
				target as View,
				context as CredentialRequest,
				extra as DivSize,
				extra2 as ExpressionKey,
				false,
			)

			3 -> {
				// All four insets are copied before a single requestLayout, so one change triggers
				// one layout pass instead of four.
				val paddings = owner as DivEdgeInsets
				val binder = context as c4_2
				val view = extra as DivLayoutView
				val padding = binder.b(paddings, view.resources, extra2 as ExpressionKey)
				view.leftInset = padding.left
				view.rightInset = padding.right
				view.topInset = padding.top
				view.bottomInset = padding.bottom
				view.requestLayout()
			}

			4 -> (context as DivLayoutView).setShowDividers(
				(extra as c4_2).c(owner as DivAlignmentSpec, extra2 as ExpressionKey),
			)

			6 -> (owner as TextBinder).let {
				val view = target as GravityTextView
				val key = context as ExpressionKey
				// Both alignment expressions are evaluated with the same key and merged into one
				// gravity value.
				val horizontalAligment = (extra as Expression).evaluate(key) as HorizontalAlignment
				val verticalAlignment = (extra2 as Expression).evaluate(key) as VerticalAlignment
				view.setGravity(ComparisonUtils.evaluateGravity(horizontalAligment, verticalAlignment))
			}

			7 -> (arg as ImageState).let {
				val view = owner as DivImageView
				// Once the view reports an applied image, later states are ignored and do not
				// replace it.
				if (!view.isImageApplied()) {
					if (arg is BitmapState) {
						// A bitmap is set without filters first, so effects and tint are applied
						// on top of it afterwards.
						view.setCurrentBitmapWithoutFilters(arg.bitmap)
						val div = target as ChartState
						val bindingContext = context as DivBindingContext
						val imageData = extra as DivImageData
						val key = extra2 as ExpressionKey
						div.applyEffects(view, bindingContext, imageData.effects)
						view.setTag(R.id.image_loaded_flag, false)
						div.applyTint(
							view,
							imageData.tintColor?.evaluate(key) as Int?,
							imageData.tint.evaluate(key) as DivTint,
						)
					} else if (arg is DrawableState) {
						// Drawables skip effects and tint; the loaded flag is set to false here as
						// in the bitmap branch.
						view.setTag(R.id.image_loaded_flag, false)
						view.setImageDrawable(arg.drawable)
					}
				}
			}

			// Kind 8 fails unless the argument is numeric, but it applies both borders from the
			// stored values only.
			8 -> {
				(arg as Number).toInt()
				(owner as BalanceItemBinding).applyBorders(
					target as DivLayout,
					context as DivBindingContext,
					extra as Border,
					extra2 as Border,
				)
			}

			// extra is the key for both expressions here, while context and extra2 hold the
			// horizontal and vertical expressions.
			9 -> (owner as BalanceItemBinding).applyAlignment(
				target as DivLayout,
				(context as Expression).evaluate(extra as ExpressionKey) as HorizontalAlignment,
				(extra2 as Expression).evaluate(extra as ExpressionKey) as VerticalAlignment,
			)

			10 -> (owner as DivText).let { view ->
				val div = target as DivTextData
				val key = context as ExpressionKey
				// Line height may be absent, in which case null is passed along with the font size
				// unit.
				val lineHeight = div.lineHeight
				ComparisonUtils.applyLineHeight(
					view,
					lineHeight?.evaluate(key) as Long?,
					div.fontSizeUnit.evaluate(key) as DivDimension,
				)
				// Rich text is rebuilt only when the text has ranges or images; otherwise only
				// line height is applied.
				if (div.ranges != null || div.images != null) {
					(extra as DivTextBinder).applyRichText(view, extra2 as DivBindingContext, div)
				}
			}

			else -> {
				// Any kind without its own branch, 5 included, treats the argument as the gradient
				// color list and resolves the radius and both centers from the stored metrics and
				// key.
				val colors = arg as List<*>
				val binder = owner as DivTextBinder
				val view = target as DivText
				val gradient = context as DivRadialGradient
				val metrics = extra as DisplayMetrics
				val key = extra2 as ExpressionKey
				binder.applyRadialGradient(
					view,
					binder.resolveRadius(gradient.radius, metrics, key),
					binder.resolveCenter(gradient.centerX, metrics, key),
					binder.resolveCenter(gradient.centerY, metrics, key),
					colors,
				)
			}
		}
		return Unit
	}
}
