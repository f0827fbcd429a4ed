/*
 * Registry of catalogue services with one getter per service. Every returned type extends
 * IRestGeneric, so callers use the same delete, list, load and save calls with callbacks on each
 * of them. Only the partner service and the tblKG service add methods of their own. Two getter
 * names use Crm where the type names use CRM, and the tbl-prefixed types are reached through
 * getTbl getters.
 */
package si.valrinia.next.mobile.common.logic.biro.catalogue;

public interface ICatalogue
{
    IAppKraji getAppKraji();

    IArtikel getArtikel();

    ICRMDelovniCas getCrmDelovniCas();

    ICRMiGuard getCrmIGuard();

    IMaloprodaje getMaloprodaje();

    INastavitve getNastavitve();

    IPartner getPartner();

    IPartnerKontakt getPartnerKontakt();

    IPostnaKnjiga getPostnaKnjiga();

    IPrejetoPoslano getPrejetoPoslano();

    ISestevkiHotel getSestevkiHotel();

    ISestevkiTRR getSestevkiTRR();

    ISifreOperaterjev getSifreOperaterjev();

    IStatus getStatus();

    ItblGrupeGrupObjektov getTblGrupeGrupObjektov();

    ItblGrupeObjektov getTblGrupeObjektov();

    ItblHISTemperatura getTblHISTemperatura();

    ItblKG getTblKG();

    ItblRezervacije getTblRezervacije();

    ITipPoste getTipPoste();

    ITolarskiRacuni getTolarskiRacuni();

    IVDDobavitelji getVDDobavitelji();

    IVrstaDatuma getVrstaDatuma();

    IVrstaPorabe getVrstaPorabe();

    IVrsteArtiklov getVrsteArtiklov();

    IVrsteArtiklovSkupine getVrsteArtiklovSkupine();

    IVrsteArtiklovZaloga getVrsteArtiklovZaloga();

    IVrsteArtiklovZalogaSkupine getVrsteArtiklovZalogaSkupine();
}
