/*
 * Collapses contacts that share getKey into one entry per key, and offers linear lookups by name,
 * key or phone number. groupContacts takes the first contact of each key through uniqueByKey and
 * containsKey, then scans the whole input again to gather every distinct phone number for that key
 * onto it.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import black.orange.truedialer.caller.widget.corner.model.Contact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpeedCallGroups {
    // merges contacts sharing a key into one entry that holds all of their phone numbers
    public static List groupContacts(List contacts) {
        // Example: A(k, 111), B(k, 222), C(j, 333), D(k, 111) gives A with [111, 222] and C with
        // [333]; D's repeated number is skipped. The returned contacts are the input objects,
        // changed in place by setPhoneNumbers.
        ArrayList unique = new ArrayList(uniqueByKey(contacts));
        ArrayList grouped = new ArrayList();

        for (Object item : unique) {
            Contact contact = (Contact)item;
            ArrayList phoneNumbers = new ArrayList();
            // The kept contact's own number comes first; the others follow in input order.
            phoneNumbers.add(contact.getPhoneNumber());

            for (Object otherItem : contacts) {
                Contact other = (Contact)otherItem;
                if (contact.getKey().equals(other.getKey()) && !phoneNumbers.contains(other.getPhoneNumber())) {
                    phoneNumbers.add(other.getPhoneNumber());
                }
            }
            contact.setPhoneNumbers(phoneNumbers);
            grouped.add(contact);
        }

        return grouped;
    }

    /**
     * Returns true at the first exact name match and false on an empty list; each contact scanned
     * must have a non-null name.
     */
    public static boolean containsName(List contacts, String name) {
        Iterator iterator = contacts.iterator();
        Contact contact;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            contact = (Contact)iterator.next();
        } while (!contact.getName().equals(name));

        return true;
    }

    // keeps the first contact of each key
    private static List uniqueByKey(List contacts) {
        // Keeps the order of first appearance; each check is a linear scan, so the pass is
        // quadratic in the list size.
        ArrayList unique = new ArrayList();

        Contact contact;
        for(Iterator iterator = contacts.iterator(); iterator.hasNext(); ) {
            contact = (Contact)iterator.next();
            if (!containsKey(unique, contact.getKey())) {
                unique.add(contact);
            }
        }

        return unique;
    }

    /**
     * Same scan as containsName, comparing keys; the keys scanned must be non-null.
     */
    public static boolean containsKey(List contacts, String key) {
        Iterator iterator = contacts.iterator();
        Contact contact;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            contact = (Contact)iterator.next();
        } while (!contact.getKey().equals(key));

        return true;
    }

    /**
     * Same scan, comparing the single phone number of each contact.
     */
    public static boolean containsPhone(List contacts, String phoneNumber) {
        Iterator iterator = contacts.iterator();
        Contact contact;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            contact = (Contact)iterator.next();
        } while (!contact.getPhoneNumber().equals(phoneNumber));

        return true;
    }
}
