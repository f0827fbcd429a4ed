/*
 * Accessor for the analyses area; it exposes only a financial-analysis service.
 */
package si.valrinia.next.mobile.common.logic.biro.valrinia.analyses;

public interface IAnalyses
{
    IFinancialAnalysis getFinancialAnalysis();
}
