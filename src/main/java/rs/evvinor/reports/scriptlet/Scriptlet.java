/*
 * Spells an amount in Serbian words and builds a payment reference with a mod-97 check number.
 * slovima rounds to cents, spells the integer part through Slovima and adds the cents as a
 * fraction. Slovima reads a fifteen-digit zero-padded form in groups of three, joining imebr stems
 * with a scale word. getPB and getPB1 put getKBR's check number, padded by strZero, in front of
 * the document mark.
 */
package rs.evvinor.reports.scriptlet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Locale;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

    public class Scriptlet extends JRDefaultScriptlet {

    private static String[] small1 = {"nula","jedan","dva","tri","četiri","pet","šest","sedam","osam","devet"};
    private static String[] small2 = {"nula","jedna","dve","tri","četiri","pet","šest","sedam","osam","devet"};
    private static String[] teen = {"","jedanaest","dvanaest","trinaest","četrnaest","pentaest","šesnaest",
                          "sedamnaest","osamnaest","devetnaest"};
    private static String[] tenMultiples = {"", "deset","dvadeset","trideset","četrdeset","pedeset","šezdeset",
                                  "sedamdeset","osamdeset","devedeset"};
    private static String[] hundreds = {"", "sto","dvesta","trista","četristo","petsto","šesto",
                                  "sedamsto","osamsto","devetsto"};

        public Scriptlet() {
    }

     /**
      * Prints osamstotinasedamdesethiljadastotinupedeset dinara i 12/100: slovima rounds to
      * 870150.12, Slovima spells 870150 and the 12 cents follow as a fraction.
      */
     public static void main(String[] args) {

        System.out.println(slovima(870150.123));

     }

    /**
     * Only the integer part goes to Slovima, so Slovima's own cent suffix never appears here and
     * the cents always follow as pare/100, even 0/100 for a whole amount.
     */
    public static String slovima(double d) {
      // Rounds half-up to two decimals before the cents are taken, so 870150.123 gives 12. The
      // integer part comes from bd too, so 1999.996 gives 2000 and 0.
      BigDecimal bd = new BigDecimal(d).setScale(2,BigDecimal.ROUND_HALF_UP);
      int pare = bd.subtract(new BigDecimal(bd.toBigInteger())).multiply(new BigDecimal("100")).intValue();
      return (Slovima(bd.intValue()) + " i " + (pare + "/100"));
    }

    public static String slovima(BigDecimal d) {
       // Rounds half-up to two decimals in decimal arithmetic: 12.35 gives 35 and 12.349 gives 35.
       BigDecimal bd = d.setScale(2,BigDecimal.ROUND_HALF_UP);
       int pare = bd.subtract(new BigDecimal(bd.toBigInteger())).multiply(new BigDecimal("100")).intValue();
       return (Slovima(bd.intValue()) + " i " + (pare + "/100"));
    }
       public static double round(double d, int fract) {
           // %f counts decimal places: round(123.456, 2) gives 123.46. Locale.ROOT writes a decimal
           // point, which Double.valueOf reads under any default locale.
           return Double.valueOf( String.format(Locale.ROOT, "%." + fract +  "f",d  ) );
       }

      public static String getKBR1(String oznDokumenta) {
       double brrac = Double.parseDouble(oznDokumenta.replaceAll("\\D",""));
       double kolicnik = (brrac * 100.0) / 97.0;
       int celiKolicnik = (int)( (brrac * 100.0) / 97.0 );
       int result = (int)(98.0 - ((kolicnik - celiKolicnik) * 97.0));
       return String.valueOf(result);
      }
      public static String getKBR(String oznDokumenta) {

       BigDecimal brrac = new BigDecimal(oznDokumenta.replaceAll("\\D",""));
       BigDecimal kolicnik = brrac.multiply(new BigDecimal("100")).divide(new BigDecimal("97"), 2, BigDecimal.ROUND_FLOOR);
       BigDecimal celiKolicnik = new BigDecimal(brrac.multiply(new BigDecimal("100")).toBigInteger().divide(new BigInteger("97")));


       BigDecimal raz = kolicnik.subtract(celiKolicnik).setScale(2,BigDecimal.ROUND_FLOOR);

       // Example for "15/7": n is 157, 15700/97 floors to 161.85, celiKolicnik is 161, raz is
       // 0.85, 98 − 0.85×97 = 15.55 and intValue keeps 15, equal to 98 minus 15700 mod 97 (83).
       // strZero then turns a one-digit result such as 5 into "05".
       int result = new BigDecimal("98").subtract(raz.multiply(new BigDecimal(97).setScale(2,BigDecimal.ROUND_FLOOR))).intValue();

       return strZero(String.valueOf(result), 2);
      }
      /**
       * For "15/7" this gives "97 15-157"; getPB1 gives the same without the leading "97 ".
       */
      public static String getPB(String oznDokumenta) {
          return "97 " + getKBR(oznDokumenta) + "-" +oznDokumenta.replace("/", "");
      }
      public static String getPB1(String oznDokumenta) {
          return getKBR(oznDokumenta) + "-" +oznDokumenta.replace("/", "");
      }
      public static String strZero(String str, int length) {
          String result = str;
          if (str.length() < length) {
              // The bound reads str, which stays fixed while result grows, so exactly length −
              // str.length() zeros are prepended; longer strings come back unchanged.
              for (int i = 0; i < (length - str.length()); i++){
                  result = "0" + result;

              }
              return result;
          } else {
              return result;
          }
      }
      private static String[] imebr = {"nula","jedan","dva","tri","četiri","pet","šest","sedam","osam","devet"};

     public static String Slovima(double inValue) {

    BigDecimal value = new BigDecimal(inValue).setScale(2,BigDecimal.ROUND_HALF_UP);
    String tric,cbroj ;
    int trojka,cs,cj,cd,dec=0;

     // Checked after rounding to cents, so 0.004 also gives plain "nula", without " dinara".
     if (value.doubleValue() ==  0) return "nula";
     if (value.doubleValue() < 0 )  value = value.abs();

  String S="";

  int
          celi = value.intValue();
    // Cents of the rounded value: 7.25 gives celi 7 and dec 25.
    dec = (value.subtract (new BigDecimal(String.valueOf(celi))).setScale(2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"))).intValue();

    // Zero-padded to fifteen digits so the loop sees five groups: i = 1, 4, 7, 10, 13 take bilion,
    // milijard, milion, hiljad and plain units.
    cbroj = new DecimalFormat("000000000000000").format(celi);

    // the number is processed in groups of three digits, from the highest group down
    for (int i = 1; i < 15; i+=3) {
       tric =  cbroj.substring(i-1,i+2);
       trojka = (Integer.parseInt(tric));
       // An all-zero group writes nothing, not even its scale word, so 5000000 gives petmiliona.
       if (!tric.equals("000")) {
        String sl1="";
        cs = Integer.parseInt( tric.substring(0,1) );
        cd = Integer.parseInt( tric.substring(1,2) );
        cj = Integer.parseInt( tric.substring(2,3) );



        if (cs == 2) S = S + "dve";
          else
        if (cs > 2) S = S + imebr[cs];
        if (cs ==1) S = S + "stotinu";
          else
        if (cs ==2 || cs == 3 || cs== 4) S = S + "stotine";
          else
        if (cs > 4) S = S + "stotina";
         if (cj == 0)  sl1 = "";
          else  sl1 = imebr[cj];
        if (cd == 4)  S = S + "četr" ;
          else
           if (cd == 6)   S = S + "šez";
            else
           if (cd == 5)    S = S + "pe";
            else
           if (cd == 9)    S = S + "deve";
            else
           if (cd==2 || cd==3 || cd==7 || cd==8) S=S+imebr[cd];
             else
           if (cd == 1) {
              // Teens spell the unit inside the word, so sl1 is cleared: 11 → jedanaest, 14 →
              // četrnaest, 12 → dva + naest.
              sl1 = "";
             if (cj ==0)  S = S + "deset";
              else
             if (cj ==1)  S=S + "jeda" ;
              else
             if (cj ==4)  S=S + "četr";
             else if (cj ==6)  S=S + "šes";
             else
            S=S+imebr[cj];
           if (cj>0) S=S+"naest";
          }
          if (cd > 1) S = S+"deset";
        // Thousands and milijarde take feminine units, so 21000 starts dvadesetjedna, not
        // dvadesetjedan.
        if ((i ==4 || i ==10) && cd !=1  ) {
           if ( cj ==1) sl1="jedna";
            else if (cj==2)  sl1="dve" ;
        }
        S =  S + sl1;
        if (i ==1) {
         S=S+"bilion" ; if (cj > 1 || cd == 1 ) S=S+"a";
        } else
        if (i ==4) {
         S=S+"milijard" ;
         // milijard ends in i after 11–18 and for units 0 and 5–9, in a for unit 1, and in e for
         // 2–4.
         if ((trojka % 100) > 10 && (trojka % 100) < 19 ) S=S+"i";
          else if (cj == 1) S=S+"a";
          else if (cj <= 4 && cj != 0 ) {if (cj > 1) S = S + "e";}
          else S=S+"i";
        }
        else if (i ==7) {
         S=S+"milion";
         // milion takes a except when the unit is 1 outside 11–18, so 1 → jedanmilion, 11 →
         // jedanaestmiliona, 21 → dvadesetjedanmilion.
         if (((trojka % 100) > 10 && (trojka % 100) < 19) || (cj != 1 ) ) S=S+"a";
        }
        else if (i ==10) {
         S=S+"hiljad";
         // hiljad takes a for 11–18, for unit 1 and for units 0 and 5–9, and e for units 2–4: 870
         // → osamstotinasedamdesethiljada, 3 → trihiljade.
         if (((trojka % 100) > 10 && (trojka % 100) < 19) || (cj == 1 ) ) S=S+"a" ;
          else if (trojka == 1) S=S+"u";
          else if (cj <= 4 && cj != 0 ) {if (cj > 1)  S = S + "e";}
          else S=S+"a";
        }
      }
    }
      S=S+" dinara";
      if (dec > 0 ) S=S+" i "+String.valueOf(dec)+"/100";
     return S;

  }
    }
