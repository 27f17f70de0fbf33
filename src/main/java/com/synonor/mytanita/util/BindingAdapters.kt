/*
 * Holds static data binding adapters: generated binding code calls each one when the expression
 * bound to its attribute name changes. Most adapters ignore a null value and leave the view as it
 * was. The exceptions are isHidden, which treats null as hidden; srcResId, which hides the image;
 * and items, which passes null to submitList. The adapters cover profile holder text, a four-slot
 * profile switcher, RecyclerView list updates, visibility, a paired-at timestamp, value-and-unit
 * spans, and a chart's y-axis formatter.
 */
package com.synonor.mytanita.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.formatter.ValueFormatter
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.common.extensions.setBoldFontStyle
import com.synonor.mytanita.common.extensions.setGone
import com.synonor.mytanita.common.extensions.setNormalFontSytle
import com.synonor.mytanita.common.extensions.toFormattedDate
import com.synonor.mytanita.common.interfaces.UserProfileAwareAdapter
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.views.DisabledRecyclerView
import com.synonor.mytanita.views.ProfileDataHolder
import timber.log.Timber

object BindingAdapters {

    @BindingAdapter("holderValue")
    @JvmStatic
    fun setValue(profileDataHolder: ProfileDataHolder, value: String?) {
        value?.let { profileDataHolder.setValue(it) }
    }

    @BindingAdapter("holderValueSpan")
    @JvmStatic
    fun setValueAsSpan(profileDataHolder: ProfileDataHolder, value: Spannable?) {
        value?.let { profileDataHolder.setValue(it) }
    }

    @BindingAdapter("holderName")
    @JvmStatic
    fun setName(profileDataHolder: ProfileDataHolder, name: String?) {
        name?.let { profileDataHolder.setName(it) }
    }

    @BindingAdapter("isActiveProfile")
    @JvmStatic
    fun setActiveProfile(textView: AppCompatTextView, active: Int?) {
        active?.let {
            // The bound Int is compared with this view's own id, so the active polygon appears
            // only when active holds the id of this text view, such as R.id.profile2.
            textView.setBackgroundResource(if (it == textView.id) R.drawable.ic_profile_polygon_active else R.drawable.ic_profile_polygon)
        }
    }

    @BindingAdapter("userProfiles")
    @JvmStatic
    fun setUserProfiles(layout: LinearLayout, profiles: List<UserProfileDB>?) {
        // Row one is never hidden. Rows two to four are shown when the list has more than one, two
        // or three entries. For example, two profiles show rows 1–2 and hide 3–4. Visibility is
        // set on the number view's parent, so the whole row container hides. An empty list hides
        // rows 2–4 and leaves row 1's old text in place.
        profiles?.let {
            layout.findViewById<AppCompatTextView>(R.id.profile2).parent.let {
                (it as View).isVisible = profiles.size > 1
            }
            layout.findViewById<AppCompatTextView>(R.id.profile3).parent.let {
                (it as View).isVisible = profiles.size > 2
            }
            layout.findViewById<AppCompatTextView>(R.id.profile4).parent.let {
                (it as View).isVisible = profiles.size > 3
            }
            // Every index from 3 upward writes to the fourth slot, so with more than four profiles
            // the last one is what remains there.
            profiles.forEachIndexed { index, userProfileDB ->
                when (index) {
                    0 -> {
                        resolveSwitchProfileTextAndFontType(
                            layout.findViewById(R.id.profile1Name),
                            userProfileDB, layout.findViewById(R.id.profile1))
                    }
                    1 -> {
                        resolveSwitchProfileTextAndFontType(
                            layout.findViewById(R.id.profile2Name),
                            userProfileDB, layout.findViewById(R.id.profile2))
                    }
                    2 -> {
                        resolveSwitchProfileTextAndFontType(
                            layout.findViewById(R.id.profile3Name),
                            userProfileDB, layout.findViewById(R.id.profile3))
                    }
                    else -> {
                        resolveSwitchProfileTextAndFontType(
                            layout.findViewById(R.id.profile4Name),
                            userProfileDB, layout.findViewById(R.id.profile4))
                    }
                }
            }
        }
    }

    /**
     * An active profile gets the active polygon, primary-colour number text and a bold name. An
     * inactive one gets the plain polygon, white number text and a normal-weight name.
     */
    private fun resolveSwitchProfileTextAndFontType(
        textView: AppCompatTextView,
        userProfileDB: UserProfileDB,
        numberTextView: AppCompatTextView
    ) {
        textView.text = userProfileDB.name
        numberTextView.setBackgroundResource(if (userProfileDB.active) R.drawable.ic_profile_polygon_active else R.drawable.ic_profile_polygon)
        numberTextView.setTextColor(if (userProfileDB.active) {
            ContextCompat.getColor(numberTextView.context, R.color.colorPrimary)
        } else {
            ContextCompat.getColor(numberTextView.context, android.R.color.white)
        })
        numberTextView.text = userProfileDB.profileNumber.toString()
        if (!userProfileDB.active) {
            textView.setNormalFontSytle()
        } else {
            textView.setBoldFontStyle()
        }
    }


    @BindingAdapter(value = ["dataItems", "userProfile"])
    @JvmStatic
    fun <T> setAdapterAndUserProfile(
        recyclerView: DisabledRecyclerView,
        data: List<T>?,
        userProfile: UserProfileDB?
    ) {
        Timber.e("setAdapterAndUserProfile")
        // Both values must be non-null. If either is null, nothing happens, not even submitList.
        data?.let {
            userProfile?.let {
                (recyclerView.adapter as UserProfileAwareAdapter).apply {
                    // Assigns only when the new profile differs by equals.
                    if (userProfile != this.userProfile) {
                        this.userProfile = userProfile
                    }
                }
                (recyclerView.adapter as? ListAdapter<*, *>)?.notifyDataSetChanged()
                (recyclerView.adapter as? ListAdapter<T, *>)?.submitList(data)
            }
        }
    }


    @BindingAdapter("items")
    @JvmStatic
    fun <T> setData(recyclerView: RecyclerView, data: List<T>?) {
        Timber.e("setDataItems")
        (recyclerView.adapter as? ListAdapter<T, *>)?.let {
            Timber.e("SetList")
            // A null list is passed through, and ListAdapter treats it as empty, clearing the
            // rows.
            it.submitList(data)
        }

    }


    @BindingAdapter(value = ["adapter", "onAdapterItemClick"])
    @JvmStatic
    fun <T : BaseAdapter<M, V>, M, V> setAdapterAndListener(
        recyclerView: RecyclerView,
        adapter: T,
        onItemClick: (M.(Int) -> Unit)? = null
    ) {
        // onItemClick runs with an item of type M as receiver plus an Int argument. A null
        // listener is passed straight to setListener.
        adapter.setListener(onItemClick)
        recyclerView.adapter = adapter
    }

    @BindingAdapter("isHidden")
    @JvmStatic
    fun setVisibility(view: View, isHidden: Boolean?) {
        // A null binding value counts as hidden, so the view stays gone until a false arrives.
        view.setGone(isHidden ?: true)
    }

    @BindingAdapter("srcResId")
    @JvmStatic
    fun setImage(view: ImageView, drawable: Drawable?) {
        // A null drawable hides the view but leaves the previous drawable set on it.
        view.isVisible = drawable != null
        drawable?.let {
            view.setImageDrawable(it)
        }
    }

    @BindingAdapter("pairedAt")
    @JvmStatic
    fun setPairedAt(view: TextView, pairedAt: Long?) {
        pairedAt?.let {
            // Zero means no pairing: the red no-pair string is shown. Any other value shows as a
            // formatted date in white.
            if (it != 0L) {
                view.text = it.toFormattedDate()
                view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
            } else {
                view.setText(R.string.start_measurement_no_pair)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.redBtnColor))
            }
        }
    }

    @BindingAdapter(value = ["value","unit"])
    @JvmStatic
    fun setTextWithUnit(view: TextView, value:String? , unit: String?) {
       // Both value and unit must be non-null, or the text is left unchanged.
       value?.let {v->
           unit?.let { un ->
               val string = String.format("%s%s", v, un)
               // The plain text is set first, so the view shows the combined string even if span
               // building fails.
               view.text=string
               try {
                   val str = SpannableString(string)
                   // indexOf finds the first match, which can fall inside value if value contains
                   // the unit text. For example, "72.5" plus "kg" gives "72.5kg", firstS 4 and
                   // endS 6.
                   val firstS = string.indexOf(un)
                   val endS = firstS + un.length
                   str.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context,android.R.color.white)),firstS, endS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                   // The bold span covers the value, 0..firstS, which is 0..4 in the example. When
                   // the unit starts at 0, as with an empty value, bold covers the whole string
                   // instead.
                   str.setSpan(StyleSpan(Typeface.BOLD),0,if(firstS==0)string.length else firstS,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                   // Makes the unit half size, so it reads as a small suffix next to the bold
                   // number.
                   str.setSpan(RelativeSizeSpan(0.5f), firstS, endS,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                   view.text = str
               } catch (e: Exception) {
                   Timber.e(e)
                   view.text=string
               }
           }
       }
    }

    @BindingAdapter("yAxisFormatter")
    @JvmStatic
    fun setPairedAt(chart: LineChart, yAxisFormatter: ValueFormatter?) {
        yAxisFormatter?.let {
            chart.axisLeft.valueFormatter = yAxisFormatter
        }
    }
}
