/*
 * Declares five abstract accessors, one per DAO type, that a concrete subclass of this database
 * must supply to its callers.
 */
package com.soldetra.cryptotradingacademy.feature.local;

import Y2.D_2;

import dao.FifthDao;
import dao.FirstDao;
import dao.FourthDao;
import dao.SecondDao;
import dao.ThirdDao;

public abstract class SoldetraDatabase extends D_2 {

    public abstract FirstDao firstDao();
    public abstract SecondDao secondDao();
    public abstract ThirdDao thirdDao();
    public abstract FourthDao fourthDao();
    public abstract FifthDao fifthDao();
}
