/*
 * Handles a choice in the several-numbers dialog: the clicked row's number becomes the contact's
 * phone number, the dialog closes, and the contact is passed to ContactGridAdapter.addContact.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import black.orange.truedialer.caller.widget.corner.model.Contact;

class NumberPickListener implements AdapterView.OnItemClickListener {

    final ContactGridAdapter adapter;
    private final Contact contact;
    private final Dialog dialog;

    NumberPickListener(ContactGridAdapter adapterRef, Contact contactRef, Dialog dialogRef) {
        adapter = adapterRef;
        contact = contactRef;
        dialog = dialogRef;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int which, long id) {
        // setPhoneNumber is applied before addContact, so the duplicate check and save use the chosen
        // number.
        contact.setPhoneNumber((String) contact.getPhoneNumbers().get(which));
        dialog.dismiss();

        adapter.addContact(contact);
    }
}
