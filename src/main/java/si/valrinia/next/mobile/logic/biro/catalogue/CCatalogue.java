/*
 * Lazily built set of catalogue clients that all share one IBiroNext. Each getter checks its own
 * field. On the first call it creates the matching client with the stored biroNext and keeps it,
 * and on each later call it returns that kept object, so callers reuse one client per kind. No
 * client exists until its getter is first used, and the constructor does nothing but store the
 * connection.
 */
package si.valrinia.next.mobile.logic.biro.catalogue;

import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IAppKraji;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IArtikel;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICRMDelovniCas;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICRMiGuard;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICatalogue;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IMaloprodaje;
import si.valrinia.next.mobile.common.logic.biro.catalogue.INastavitve;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPartner;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPartnerKontakt;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPostnaKnjiga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IPrejetoPoslano;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISestevkiHotel;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISestevkiTRR;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ISifreOperaterjev;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IStatus;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ITipPoste;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ITolarskiRacuni;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVDDobavitelji;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrstaDatuma;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrstaPorabe;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovSkupine;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovZaloga;
import si.valrinia.next.mobile.common.logic.biro.catalogue.IVrsteArtiklovZalogaSkupine;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblGrupeGrupObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblGrupeObjektov;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblHISTemperatura;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblKG;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ItblRezervacije;

public class CCatalogue implements ICatalogue {
    /**
     * Set only by the constructor and passed unchanged to every client built below. No shown code
     * replaces it.
     */
    private IBiroNext biroNext = null;

    /**
     * Each field below caches one client. Null means its getter has not run yet.
     */
    private IAppKraji appKraji = null;
    private IArtikel artikel = null;
    private ICRMDelovniCas crmDelovniCas = null;
    private ICRMiGuard crmIGuard = null;
    private IMaloprodaje maloprodaje = null;
    private INastavitve nastavitve = null;
    private IPartner partner = null;
    private IPartnerKontakt partnerKontakt = null;
    private IPostnaKnjiga postnaKnjiga = null;
    private IPrejetoPoslano prejetoPoslano = null;
    private ISestevkiHotel sestevkiHotel = null;
    private ISestevkiTRR sestevkiTRR = null;
    private ISifreOperaterjev sifreOperaterjev = null;
    private IStatus status = null;
    private ItblGrupeGrupObjektov tblGrupeGrupObjektov = null;
    private ItblGrupeObjektov tblGrupeObjektov = null;
    private ItblHISTemperatura tblHISTemperatura = null;
    private ItblKG tblKG = null;
    private ItblRezervacije tblRezervacije = null;
    private ITipPoste tipPoste = null;
    private ITolarskiRacuni tolarskiRacuni = null;
    private IVDDobavitelji vdDobavitelji = null;
    private IVrstaDatuma vrstaDatuma = null;
    private IVrstaPorabe vrstaPorabe = null;
    private IVrsteArtiklovSkupine vrsteArtiklovSkupine = null;
    private IVrsteArtiklovZalogaSkupine vrsteArtiklovZalogaSkupine = null;
    private IVrsteArtiklov vrsteArtiklov = null;
    private IVrsteArtiklovZaloga vrsteArtiklovZaloga = null;

    /**
     * Only stores the connection. Clients are built later, one at a time, by their getters.
     */
    public CCatalogue(IBiroNext biroNext) {
        this.biroNext = biroNext;
    }

    /**
     * On first use, builds a CAppKraji bound to Biro/Catalogue/AppKraji/, then returns that same
     * object.
     */
    @Override
    public IAppKraji getAppKraji() {
        // Null is the only not-yet-built marker, so a field that held null again would get a fresh
        // client on the next call.
        if (appKraji == null) {
            appKraji = new CAppKraji(biroNext);
        }
        return appKraji;
    }

    /**
     * Creates the CArtikel client for Biro/Catalogue/Artikel/ once and reuses it afterwards.
     */
    @Override
    public IArtikel getArtikel() {
        if (artikel == null) {
            artikel = new CArtikel(biroNext);
        }
        return artikel;
    }

    /**
     * First call creates the CCRMDelovniCas client for Biro/Catalogue/CRMDelovniCas/; later calls
     * reuse it.
     */
    @Override
    public ICRMDelovniCas getCrmDelovniCas() {
        if (crmDelovniCas == null) {
            crmDelovniCas = new CCRMDelovniCas(biroNext);
        }
        return crmDelovniCas;
    }

    /**
     * Lazily creates the CCRMiGuard client for Biro/Catalogue/CRMiGuard/.
     */
    @Override
    public ICRMiGuard getCrmIGuard() {
        if (crmIGuard == null) {
            crmIGuard = new CCRMiGuard(biroNext);
        }
        return crmIGuard;
    }

    /**
     * Lazily creates the CMaloprodaje client for Biro/Catalogue/Maloprodaje/ and caches it.
     */
    @Override
    public IMaloprodaje getMaloprodaje() {
        if (maloprodaje == null) {
            maloprodaje = new CMaloprodaje(biroNext);
        }
        return maloprodaje;
    }

    /**
     * Lazily creates the CNastavitve client for Biro/Catalogue/Nastavitve/ and caches it.
     */
    @Override
    public INastavitve getNastavitve() {
        if (nastavitve == null) {
            nastavitve = new CNastavitve(biroNext);
        }
        return nastavitve;
    }

    /**
     * Returns the cached CPartner, the only client here with extra lookups (LoadBySifraPartnerja,
     * LoadByPartner).
     */
    @Override
    public IPartner getPartner() {
        if (partner == null) {
            partner = new CPartner(biroNext);
        }
        return partner;
    }

    /**
     * Lazily creates the CPartnerKontakt client for Biro/Catalogue/PartnerKontakt/.
     */
    @Override
    public IPartnerKontakt getPartnerKontakt() {
        if (partnerKontakt == null) {
            partnerKontakt = new CPartnerKontakt(biroNext);
        }
        return partnerKontakt;
    }

    /**
     * Lazily creates the CPostnaKnjiga client for Biro/Catalogue/PostnaKnjiga/.
     */
    @Override
    public IPostnaKnjiga getPostnaKnjiga() {
        if (postnaKnjiga == null) {
            postnaKnjiga = new CPostnaKnjiga(biroNext);
        }
        return postnaKnjiga;
    }

    /**
     * Lazily creates the CPrejetoPoslano client for Biro/Catalogue/PrejetoPoslano/.
     */
    @Override
    public IPrejetoPoslano getPrejetoPoslano() {
        if (prejetoPoslano == null) {
            prejetoPoslano = new CPrejetoPoslano(biroNext);
        }
        return prejetoPoslano;
    }

    /**
     * Lazily creates the CSestevkiHotel client for Biro/Catalogue/SestevkiHotel/.
     */
    @Override
    public ISestevkiHotel getSestevkiHotel() {
        if (sestevkiHotel == null) {
            sestevkiHotel = new CSestevkiHotel(biroNext);
        }
        return sestevkiHotel;
    }

    /**
     * Lazily creates the CSestevkiTRR client for Biro/Catalogue/SestevkiTRR/.
     */
    @Override
    public ISestevkiTRR getSestevkiTRR() {
        if (sestevkiTRR == null) {
            sestevkiTRR = new CSestevkiTRR(biroNext);
        }
        return sestevkiTRR;
    }

    /**
     * Lazily creates the CSifreOperaterjev client for Biro/Catalogue/SifreOperaterjev/.
     */
    @Override
    public ISifreOperaterjev getSifreOperaterjev() {
        if (sifreOperaterjev == null) {
            sifreOperaterjev = new CSifreOperaterjev(biroNext);
        }
        return sifreOperaterjev;
    }

    /**
     * Lazily creates the CStatus client for Biro/Catalogue/Status/.
     */
    @Override
    public IStatus getStatus() {
        if (status == null) {
            status = new CStatus(biroNext);
        }
        return status;
    }

    /**
     * Builds a CtblGrupeGrupObjektov with the shared biroNext on first call and caches it.
     */
    @Override
    public ItblGrupeGrupObjektov getTblGrupeGrupObjektov() {
        if (tblGrupeGrupObjektov == null) {
            tblGrupeGrupObjektov = new CtblGrupeGrupObjektov(biroNext);
        }
        return tblGrupeGrupObjektov;
    }

    /**
     * Builds a CtblGrupeObjektov with the shared biroNext on first call and caches it.
     */
    @Override
    public ItblGrupeObjektov getTblGrupeObjektov() {
        if (tblGrupeObjektov == null) {
            tblGrupeObjektov = new CtblGrupeObjektov(biroNext);
        }
        return tblGrupeObjektov;
    }

    /**
     * Builds a CtblHISTemperatura with the shared biroNext on first call and caches it.
     */
    @Override
    public ItblHISTemperatura getTblHISTemperatura() {
        if (tblHISTemperatura == null) {
            tblHISTemperatura = new CtblHISTemperatura(biroNext);
        }
        return tblHISTemperatura;
    }

    /**
     * Builds a CtblKG with the shared biroNext on first call and caches it.
     */
    @Override
    public ItblKG getTblKG() {
        if (tblKG == null) {
            tblKG = new CtblKG(biroNext);
        }
        return tblKG;
    }

    /**
     * Builds a CtblRezervacije with the shared biroNext on first call and caches it.
     */
    @Override
    public ItblRezervacije getTblRezervacije() {
        if (tblRezervacije == null) {
            tblRezervacije = new CtblRezervacije(biroNext);
        }
        return tblRezervacije;
    }

    /**
     * Builds a CTipPoste with the shared biroNext on first call and caches it.
     */
    @Override
    public ITipPoste getTipPoste() {
        if (tipPoste == null) {
            tipPoste = new CTipPoste(biroNext);
        }
        return tipPoste;
    }

    /**
     * Builds a CTolarskiRacuni with the shared biroNext on first call and caches it.
     */
    @Override
    public ITolarskiRacuni getTolarskiRacuni() {
        if (tolarskiRacuni == null) {
            tolarskiRacuni = new CTolarskiRacuni(biroNext);
        }
        return tolarskiRacuni;
    }

    /**
     * Builds a CVDDobavitelji once. The getter name spells VD in upper case, while the field uses
     * vd.
     */
    @Override
    public IVDDobavitelji getVDDobavitelji() {
        if (vdDobavitelji == null) {
            vdDobavitelji = new CVDDobavitelji(biroNext);
        }
        return vdDobavitelji;
    }

    /**
     * Builds a CVrstaDatuma with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrstaDatuma getVrstaDatuma() {
        if (vrstaDatuma == null) {
            vrstaDatuma = new CVrstaDatuma(biroNext);
        }
        return vrstaDatuma;
    }

    /**
     * Builds a CVrstaPorabe with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrstaPorabe getVrstaPorabe() {
        if (vrstaPorabe == null) {
            vrstaPorabe = new CVrstaPorabe(biroNext);
        }
        return vrstaPorabe;
    }

    /**
     * Builds a CVrsteArtiklovSkupine with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrsteArtiklovSkupine getVrsteArtiklovSkupine() {
        if (vrsteArtiklovSkupine == null) {
            vrsteArtiklovSkupine = new CVrsteArtiklovSkupine(biroNext);
        }
        return vrsteArtiklovSkupine;
    }

    /**
     * Builds a CVrsteArtiklovZalogaSkupine with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrsteArtiklovZalogaSkupine getVrsteArtiklovZalogaSkupine() {
        if (vrsteArtiklovZalogaSkupine == null) {
            vrsteArtiklovZalogaSkupine = new CVrsteArtiklovZalogaSkupine(biroNext);
        }
        return vrsteArtiklovZalogaSkupine;
    }

    /**
     * Builds a CVrsteArtiklov with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrsteArtiklov getVrsteArtiklov() {
        if (vrsteArtiklov == null) {
            vrsteArtiklov = new CVrsteArtiklov(biroNext);
        }
        return vrsteArtiklov;
    }

    /**
     * Builds a CVrsteArtiklovZaloga with the shared biroNext on first call and caches it.
     */
    @Override
    public IVrsteArtiklovZaloga getVrsteArtiklovZaloga() {
        if (vrsteArtiklovZaloga == null) {
            vrsteArtiklovZaloga = new CVrsteArtiklovZaloga(biroNext);
        }
        return vrsteArtiklovZaloga;
    }
}
