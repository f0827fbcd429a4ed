/*
 * Holds the session state, a ticket and a UI culture number, and creates one CBiro and one
 * CSecurity lazily. Each of these is given this object so it can reach the shared state. Both are
 * built on first request and reused after that.
 */
package si.valrinia.next.mobile.logic;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.IBiro;
import si.valrinia.next.mobile.common.logic.security.ISecurity;
import si.valrinia.next.mobile.common.logic.security.STicket;
import si.valrinia.next.mobile.logic.biro.CBiro;
import si.valrinia.next.mobile.logic.security.CSecurity;

public class CBiroNext implements IBiroNext {

    private STicket ticket = null;
    private int uiCulture = 0;
    private IBiro valrinia = null;
    private ISecurity security = null;

    @Override
    public STicket getTicket() {
        return ticket;
    }

    @Override
    public void setTicket(STicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public int getUICulture() {
        return uiCulture;
    }

    @Override
    public void setUICulture(int uiCulture) {
        this.uiCulture = uiCulture;
    }

    @Override
    public synchronized IBiro getBiro() {
        if (valrinia == null) {
            valrinia = new CBiro(this);
        }

        return valrinia;
    }

    @Override
    public ISecurity getSecurity() {
        // Not synchronized, unlike getBiro.
        if (security == null) {
            security = new CSecurity(this);
        }

        return security;
    }
}
