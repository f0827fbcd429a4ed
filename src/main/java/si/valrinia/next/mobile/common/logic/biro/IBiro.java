/*
 * Session-level hub reached from IBiroNext. It returns accessors for each sub-area: catalogue,
 * hotelier, pos, resources, work time and the IValrinia group. It also declares get/set pairs for
 * the selected application, company and company year, and for the account options at company and
 * company-year scope.
 */
package si.valrinia.next.mobile.common.logic.biro;

import si.valrinia.next.mobile.common.logic.biro.valrinia.IValrinia;
import si.valrinia.next.mobile.common.logic.biro.catalogue.ICatalogue;
import si.valrinia.next.mobile.common.logic.biro.hotelier.IHotelier;
import si.valrinia.next.mobile.common.logic.biro.pos.IPos;
import si.valrinia.next.mobile.common.logic.biro.resources.IResources;
import si.valrinia.next.mobile.common.logic.biro.work_time.IWorkTime;
import si.valrinia.next.mobile.common.logic.security.SAccountOption;
import si.valrinia.next.mobile.common.logic.security.SApplication;
import si.valrinia.next.mobile.common.logic.security.SCompany;
import si.valrinia.next.mobile.common.logic.security.SCompanyYear;

public interface IBiro
{
    SAccountOption getAccountOptionCompany();

    SAccountOption getAccountOptionCompanyYear();

    IValrinia getValrinia();

    ICatalogue getCatalogue();

    IHotelier getHotelier();

    IPos getPos();

    IResources getResources();

    SApplication getSelectedApplication();

    SCompany getSelectedCompany();

    SCompanyYear getSelectedCompanyYear();

    IWorkTime getWorkTime();

    /**
     * Both account-option setters name their parameter market. Each one pairs with the getter of
     * the same scope, company or company year.
     */
    void setAccountOptionCompany( SAccountOption market );

    void setAccountOptionCompanyYear( SAccountOption market );

    void setSelectedApplication( SApplication app );

    void setSelectedCompany( SCompany data );

    void setSelectedCompanyYear( SCompanyYear data );
}
