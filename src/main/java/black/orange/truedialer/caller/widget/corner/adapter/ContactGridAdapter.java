/*
 * Shows candidate contacts in a grid and adds the one tapped to the speed-call store. A tap
 * reaches onContactClicked through ItemSelectListener; a contact with several numbers first opens
 * a dialog whose NumberPickListener sets one and calls addContact. addContact rejects a number
 * already stored, else prepares the avatar, inserts the contact and refreshes the widget.
 * updateContacts brings in a new list through remove, insert and move notices instead of a full
 * redraw.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.BitmapUtils;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallGroups;
import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

import java.util.ArrayList;
import java.util.List;

public class ContactGridAdapter extends RecyclerView.Adapter {

    /**
     * Last contact tapped or long-pressed, set by ItemSelectListener.
     */
    Contact selectedContact = null;

    public List contacts;
    private Context context;
/**
 * Assigned in createContactViewHolder, so addContact needs at least one view holder to have been
 * created.
 */
SpeedCallDatabase   contactStore;

    public ContactGridAdapter(List items, Context context) {
        // Copied into a new list, so inserts, moves and removals here leave the caller's list
        // untouched.
        this.contacts = new ArrayList(items);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_contact_item, parent, false);
        contactStore = new SpeedCallDatabase(context);
        return new ContactViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }

    public void insertContact(int position, Contact item) {
        contacts.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactViewHolder((ContactViewHolder) holder, position);
    }

    public void bindContactViewHolder(ContactViewHolder holder, int position) {
        Contact contact = getContact(position);
        holder.bind(contact);
        // A fresh listener is attached on every bind; it reads the position the holder reports at
        // tap time, so it stays right after moves.
        holder.setListener(new ItemSelectListener(this));
    }

    /**
     * Order matters: removals first, then inserts, then moves. For current [A, B, C] and new [C,
     * A, D]: B is removed giving [A, C], D is inserted at 2 giving [A, C, D], then A moves from 0
     * to 1 giving [C, A, D]. Membership uses Contact.equals.
     */
    public void updateContacts(List newContacts) {
        removeMissing(newContacts);
        addNew(newContacts);
        reorder(newContacts);
    }

    public void moveItem(int fromPosition, int toPosition) {
        Contact item = (Contact) contacts.remove(fromPosition);
        contacts.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void refreshView() {
        notifyDataSetChanged();
    }

    public Contact getContact(int position) {
        return (Contact) contacts.get(position);
    }

    public Contact removeContact(int position) {
        Contact removed = (Contact) contacts.remove(position);
        notifyItemRemoved(position);
        return removed;
    }

    void onContactClicked(Contact contact) {
        if (contact.getPhoneNumbers().size() > 1) {
            showNumberDialog(contact);
        } else {
            addContact(contact);
        }
    }

    void addContact(Contact contact) {
        // The stored contacts and this contact's current number go to
        // SpeedCallGroups.containsPhone; on a match only a toast is shown and nothing is saved.
        if (SpeedCallGroups.containsPhone(contactStore.getAllContacts(), contact.getPhoneNumber())) {
            Toast.makeText(context, R.string.orange_contact_already_exists, Toast.LENGTH_SHORT).show();
        } else {
            // A contact with a non-zero colour gets a letter avatar in that colour before the
            // photo is cropped; with colour 0 its existing drawable is kept.
            if (contact.getColor() != 0) {
                contact.setDrawable(BitmapUtils.getLetterDrawable(contact.getName(), contact.getColor()));
            }
            BitmapUtils.setCroppedPhoto(contact);
            contactStore.insertContact(contact);
            WidgetRefresher.refresh(context);
            Toast.makeText(context, String.format(context.getResources().getString(R.string.orange_contact_added), contact.getName()), Toast.LENGTH_SHORT).show();
        }
    }

    private void removeMissing(List newModels) {
        // Walks backwards so removing index i does not shift the indexes still to be visited.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            Contact model = (Contact) contacts.get(i);
            if (!newModels.contains(model)) {
                removeContact(i);
            }
        }
    }

    private void addNew(List newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            Contact model = (Contact) newModels.get(i);
            if (!contacts.contains(model)) {
                // Every item of newModels before i is already in the list by now, so i never
                // exceeds its size; reorder later fixes any remaining offset.
                insertContact(i, model);
            }
        }
    }

    private void reorder(List newModels) {
        // Fills targets from the end down; every slot above toPosition already holds its final
        // item, so the item sought lies at or below it and moving it leaves those slots alone.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            Contact model = (Contact) newModels.get(toPosition);
            int fromPosition = contacts.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private void showNumberDialog(Contact contact) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_of_numbers);

        ((TextView) dialog.findViewById(R.id.dialog_numbers_message)).setText(R.string.orange_dialog_numbers);

        ListView listView = (ListView) dialog.findViewById(R.id.list_of_numbers);
        // Numbers are listed in getPhoneNumbers order, so the clicked row index picks the same
        // entry in NumberPickListener.
        listView.setAdapter(new ArrayAdapter(context, R.layout.dialog_numbers_list_item, R.id.text1, contact.getPhoneNumbers()));

        listView.setOnItemClickListener(new NumberPickListener(this, contact, dialog));

        dialog.show();
    }
}
