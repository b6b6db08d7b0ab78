/*
 * Holds one cell of the add-contact grid and forwards its taps to a SelectionListener: a click
 * reports the position with false and a long press with true, the position being read from the
 * adapter when the tap happens.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.listener.SelectionListener;
import black.orange.truedialer.caller.widget.corner.model.Contact;

import com.squareup.picasso.Picasso;

public class ContactViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Shadows the superclass itemView field; both refer to the inflated cell.
     */
    View itemView;
    ImageView avatarView;
    TextView nameView;
    TextView phoneView;
    CardView cardView;
    private SelectionListener listener;

    public ContactViewHolder(View view) {
        super(view);
        view.setClickable(true);
        itemView = view;
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.contact_name);
        phoneView = (TextView) itemView.findViewById(R.id.telephone_number);
        cardView = (CardView) itemView.findViewById(R.id.grid_card);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Must be called before the cell can be tapped, since onClick and onLongClick use it without a
     * null check; the adapter sets a new one on each bind.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given contact's name and its number, or how many numbers it has when there
     * are several. The contact's photo is loaded from its Uri if it has one, otherwise the
     * contact's avatar drawable is shown.
     *
     * @param contact  the Contact object we want to show
     */
    public void bind(Contact contact) {
        nameView.setText(contact.getName());

        if (contact.getPhoneNumbers().size() > 1) {
            phoneView.setText(formatCount(contact.getPhoneNumbers().size()));
        } else {
            phoneView.setText(contact.getPhoneNumber());
        }

        if (contact.getPhoto() != null) {
            Picasso.with(avatarView.getContext())
                    .load(contact.getPhoto())
                    .into(avatarView);
        } else {
            avatarView.setImageDrawable(contact.getDrawable());
        }
    }

    /**
     * Counts from 2 to 4 append orange_numbers1 and every other count orange_numbers2; for example
     * 3 gives "3" followed by orange_numbers1 and 5 gives "5" followed by orange_numbers2. bind
     * calls it only with counts above 1.
     */
    private String formatCount(int count) {
        if (count <= 1 || count > 4) {
            return count + itemView.getContext().getString(R.string.orange_numbers2);
        }
        return count + itemView.getContext().getString(R.string.orange_numbers1);
    }

    @Override
    public void onClick(View view) {
        listener.onSelect(view, getAdapterPosition(), false);
    }

    @Override
    public boolean onLongClick(View view) {
        listener.onSelect(view, getAdapterPosition(), true);

        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }
}
