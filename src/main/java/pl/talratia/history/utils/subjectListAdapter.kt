/*
 * Binds a list of Subject items into RecyclerView rows. Each row shows a drawable looked up by the
 * subject's number, the subject's title, and a done marker when that number is in the given done
 * list. onCreateViewHolder copies the context and the done list into adapter fields that bind
 * later reads, so bind depends on a holder having been created first. Taps are passed to the
 * listener as adapter positions.
 */
package pl.talratia.history.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import pl.talratia.history.R
import pl.talratia.history.models.Subject

class subjectListAdapter(
    private val list: List<Subject>,
    private val listener: OnItemClickListener,
    private val doneFicheList : List<Int>,
) : RecyclerView.Adapter<subjectListAdapter.ItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Set from doneFicheList in onCreateViewHolder; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var ficheList : List<Int>
    /**
     * Taken from the parent view in onCreateViewHolder and used by the holders for resource
     * lookups.
     */
    lateinit var context: Context

    inner class ItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_list_item, parent, false)),
        View.OnClickListener {
        private lateinit var image: Drawable
        private var mImageView: ImageView? = null
        private var mTitle: TextView? = null
        private lateinit var doneImage : ImageView

        init {
            mImageView = itemView.findViewById(R.id.itemImage)
            mTitle = itemView.findViewById(R.id.itemSubject)
            doneImage = itemView.findViewById(R.id.done_view)
            itemView.setOnClickListener(this)
        }

        fun bind(subject: Subject, ficheList: List<Int>) {
            // Builds the resource name from the subject value and lowercases it, so a value of 3
            // gives drawable/historia7_3. If no such drawable exists, this line throws.
            image = context.resources.getIdentifier(
                "drawable/historia7_${subject.subject}".lowercase(Locale.getDefault()),
                null,
                context.packageName
            )
                .let { ContextCompat.getDrawable(context, it) }!!
            mImageView?.setImageDrawable(image)
            if (mTitle != null) {
                mTitle!!.text = subject.title.toString()
            }
            // Both branches set the visibility because holders are reused across rows. GONE means
            // the marker takes no space on rows that are not done.
            if (ficheList.contains(subject.subject))
                doneImage.visibility = View.VISIBLE
            else
                doneImage.visibility = View.GONE
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while a row is being removed or is not yet laid out,
            // and taps in that state are dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        ficheList = doneFicheList
        context = parent.context
        return ItemViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val subject: Subject = list[position]
        holder.bind(subject, ficheList)
    }


    override fun getItemCount(): Int = list.size


}
