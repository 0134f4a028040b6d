package app.camera

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.core.ViewFinder
import app.encoding.FieldDescriptor
import app.shared.wrappers.TaggedWrapper
import fr.ixneria.it.widget.CustomRadioButtonComponent
import java.util.ArrayDeque
import java.util.Collections


/**
 * Multi-purpose holder whose behaviour depends on [type]; [primary] and [secondary]
 * hold the state used by that type.
 */
// Roles kept: the view bindings (types 7-14, bind, getRoot), the recycler (22), the queue pair (25) and the field descriptor builder (6).
class TypedHolder(
    val type: Int,
    var primary: Any?,
    var secondary: Any?
) : ViewBinding {

    fun putAnnotation(annotation: Annotation) {
        if (secondary == null) {
            secondary = HashMap<Class<out Annotation>, Annotation>()
        }
        (secondary as HashMap<Class<out Annotation>, Annotation>)[annotation.annotationClass.java] =
            annotation
    }

    /**
     * Type 22 is a recycler with in and out lists and type 25 holds two queues.
     */
    constructor(type: Int) : this(type, null, null) {
        when (type) {
            22 -> {
                primary = TaggedWrapper(26, false)
                secondary = TaggedWrapper(26, false)
            }
            25 -> {
                primary = ArrayDeque<Any?>()
                secondary = ArrayDeque<Any?>()
            }
        }
    }

    constructor(value: String, type: Int) : this(type, null, null) {
        secondary = null
        primary = value
    }

    override fun getRoot(): View {
        return when (type) {
            7 -> primary as RelativeLayout
            8 -> primary as LinearLayout
            9 -> primary as CustomRadioButtonComponent
            10 -> primary as ConstraintLayout
            11 -> primary as RelativeLayout
            12 -> primary as RelativeLayout
            13 -> primary as ConstraintLayout
            else -> primary as LinearLayout
        }
    }

    override fun toString(): String {
        return if (type == 22) {
            "Recycler{" +
                    "in=" + primary as TaggedWrapper +
                    ", out=" + secondary as TaggedWrapper +
                    '}'
        } else {
            super.toString()
        }
    }

    fun buildEntry(): FieldDescriptor {
        val annotations: Map<Class<out Annotation>, Annotation> = if (secondary == null) {
            Collections.emptyMap()
        } else {
            val stored = secondary as HashMap<Class<out Annotation>, Annotation>
            // A snapshot copy is taken, so annotations added later do not change descriptors that
            // were already built.
            Collections.unmodifiableMap(HashMap<Class<out Annotation>, Annotation>(stored))
        }

        return FieldDescriptor(primary as String, annotations)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): TypedHolder {
            // Fails fast with the resource name when the required radio component is missing from
            // the layout.
            val component = ViewFinder.findChildViewById(view, 2131363892) as CustomRadioButtonComponent?
            if (component == null) {
                val resourceName = view.resources.getResourceName(2131363892)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return TypedHolder(14, view as LinearLayout, component)
        }
    }
}
