/*
 * Client for the Biro/Catalogue/Artikel/ REST path. Every request comes from CRestGeneric; this
 * class only supplies the path and the item types.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import com.google.gson.reflect.TypeToken;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IArtikel;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SArtikel;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.logic.CRestGeneric;

public class CArtikel extends CRestGeneric implements IArtikel {
    public CArtikel(IBiroNext biroNext) {
        // SArtikel.class describes one item, and the TypeToken describes a list response of
        // SArtikel items.
        super(biroNext, "Biro/Catalogue/Artikel/", SArtikel.class, new TypeToken<SListResponse<SArtikel>>(){}.getType());

    }
}
