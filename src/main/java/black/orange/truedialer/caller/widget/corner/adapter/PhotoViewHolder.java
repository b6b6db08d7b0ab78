/*
 * Holds one cell of the saved-contacts grid: name, number, a check icon showing selection, an
 * avatar and an edit icon. Plain clicks and long presses go to the SelectionListener set at bind,
 * with the adapter position at tap time; the adapter attaches its own listener to editButton.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.listener.SelectionListener;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;

import com.squareup.picasso.Picasso;

public class PhotoViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    View itemView;
    ImageView avatarView;
    TextView nameView;
    TextView phoneView;
    CardView cardView;
    ImageView checkBox;
    TextView bigLetterView;
    /**
     * Left package-visible so PhotoGridAdapter can attach EditClickListener to it on each bind.
     */
    ImageView editButton;
    private SelectionListener listener;

    public PhotoViewHolder(View view) {
        super(view);
        view.setClickable(true);
        itemView = view;
        avatarView = (ImageView) itemView.findViewById(R.id.avatar_delete);
        nameView = (TextView) itemView.findViewById(R.id.contact_name_delete);
        phoneView = (TextView) itemView.findViewById(R.id.telephone_number_delete);
        cardView = (CardView) itemView.findViewById(R.id.grid_card_delete);
        checkBox = (ImageView) itemView.findViewById(R.id.check_box);
        editButton = (ImageView) itemView.findViewById(R.id.edit_photo);
        bigLetterView= (TextView) itemView.findViewById(R.id.big_letter_del);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Must be set before the cell is tapped, since onClick and onLongClick call it without a null
     * check.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given contact's name, number and selection state.
     * <p/>
     * The avatar is the contact's photo loaded from its Uri if it has one, else its stored
     * photo bytes, else an avatar generated from the name and the contact's color, or from
     * the name alone when no color is set.
     *
     * @param contact  the Contact object we want to show
     */
    public void bind(Contact contact) {
        nameView.setText(contact.getName());
        phoneView.setText(contact.getPhoneNumber());
        // The icon follows the contact's selected flag, which SelectToggleListener flips before
        // asking for a rebind.
        if (contact.isSelected()) {
            checkBox.setImageResource(R.drawable.ic_check_box);
        } else {
            checkBox.setImageResource(R.drawable.ic_check_box_outline_blank);
        }
        if (contact.getPhoto() != null) {
            Picasso.with(avatarView.getContext())
                    .load(contact.getPhoto())
                    .into(avatarView);
        } else if (contact.getImageData() != null && contact.getFromGallery() == 1) {
            // Decodes the whole byte array again on each bind.
            avatarView.setImageBitmap(BitmapFactory.decodeByteArray(contact.getImageData(), 0, contact.getImageData().length));
        } else {
            // A colour of 0 takes the one-argument letter avatar; any other colour is passed in.
            if (contact.getColor() != 0) {
                avatarView.setImageDrawable(BitmapUtils.getLetterDrawable(contact.getName(), contact.getColor()));
            } else avatarView.setImageDrawable(BitmapUtils.getLetterDrawable(contact.getName()));
        }
    }

    @Override
    public void onClick(View view) {
        listener.onSelect(view, getAdapterPosition(), false);
    }

    @Override
    public boolean onLongClick(View view) {
        listener.onSelect(view, getAdapterPosition(), true);
        // True consumes the long press, so no plain click follows.
        return true;
    }
}
