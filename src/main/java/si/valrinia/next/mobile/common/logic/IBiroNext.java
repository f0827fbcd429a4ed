/*
 * Entry point that exposes the biro and security services, and get/set pairs for the session
 * ticket and an int UI culture code.
 */
package si.valrinia.next.mobile.common.logic;

import si.valrinia.next.mobile.common.logic.biro.IBiro;
import si.valrinia.next.mobile.common.logic.security.ISecurity;
import si.valrinia.next.mobile.common.logic.security.STicket;

public interface IBiroNext
{
    IBiro getBiro ();

    ISecurity getSecurity ();

    STicket getTicket ();

    void setTicket (STicket yTicket);

    int getUICulture ();

    void setUICulture (int yUICulture);
}
