/*
 * Builds a fixed table of 237 dagger.internal.Provider fields, plus a reference to the object
 * itself and to the ApplicationContextModule it was given. The constructor is the only code. It
 * stores the module, then fills the fields one by one. For most fields it hands this and a numeric
 * id to di.BuilderUtils.provider, and for three it wraps a FilterOption in Dagger's SingleCheck.
 * Field numbers and ids do not line up, so the id, not the field name, tells which binding a field
 * stands for. Every call receives this before the constructor has returned, and since every field
 * is final, nothing is reassigned afterwards.
 */
package app.ui.screens;

/**
 * Declared final, so no subclass can override what it inherits from ParsedStream. Every field
 * below is public and final, so other classes read them directly and none can replace one once the
 * constructor returns.
 */
public final class AccountState
extends ParsedStream {
    /**
     * Points at the very object that holds it, so code holding an AccountState reaches the same
     * instance through self. It is assigned as the first statement of the constructor and cannot
     * be reassigned afterwards.
     */
    public final AccountState self;
    /**
     * The module handed to the constructor, stored without a null check, so a null argument is
     * kept rather than rejected. It is assigned before any provider is created, so a provider call
     * that reads owner through the this it receives already sees the module.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule owner;
    /**
     * Every provider field uses the raw dagger.internal.Provider type, so get() returns Object and
     * the caller must cast to the bound type. A wrong cast fails only at run time with
     * ClassCastException, not at compile time.
     */
    public final dagger.internal.Provider provider1;
    public final dagger.internal.Provider provider2;
    public final dagger.internal.Provider provider3;
    public final dagger.internal.Provider provider4;
    public final dagger.internal.Provider provider5;
    public final dagger.internal.Provider provider6;
    public final dagger.internal.Provider provider7;
    public final dagger.internal.Provider provider8;
    public final dagger.internal.Provider provider9;
    public final dagger.internal.Provider provider10;
    public final dagger.internal.Provider provider11;
    public final dagger.internal.Provider provider12;
    public final dagger.internal.Provider provider13;
    public final dagger.internal.Provider provider14;
    public final dagger.internal.Provider provider15;
    public final dagger.internal.Provider provider16;
    public final dagger.internal.Provider provider17;
    public final dagger.internal.Provider provider18;
    public final dagger.internal.Provider provider19;
    public final dagger.internal.Provider provider20;
    public final dagger.internal.Provider provider21;
    public final dagger.internal.Provider provider22;
    public final dagger.internal.Provider provider23;
    public final dagger.internal.Provider provider24;
    public final dagger.internal.Provider provider25;
    public final dagger.internal.Provider provider26;
    public final dagger.internal.Provider provider27;
    public final dagger.internal.Provider provider28;
    public final dagger.internal.Provider provider29;
    public final dagger.internal.Provider provider30;
    public final dagger.internal.Provider provider31;
    public final dagger.internal.Provider provider32;
    public final dagger.internal.Provider provider33;
    public final dagger.internal.Provider provider34;
    public final dagger.internal.Provider provider35;
    public final dagger.internal.Provider provider36;
    public final dagger.internal.Provider provider37;
    public final dagger.internal.Provider provider38;
    public final dagger.internal.Provider provider39;
    public final dagger.internal.Provider provider40;
    public final dagger.internal.Provider provider41;
    public final dagger.internal.Provider provider42;
    public final dagger.internal.Provider provider43;
    public final dagger.internal.Provider provider44;
    public final dagger.internal.Provider provider45;
    public final dagger.internal.Provider provider46;
    public final dagger.internal.Provider provider47;
    public final dagger.internal.Provider provider48;
    public final dagger.internal.Provider provider49;
    public final dagger.internal.Provider provider50;
    public final dagger.internal.Provider provider51;
    public final dagger.internal.Provider provider52;
    public final dagger.internal.Provider provider53;
    public final dagger.internal.Provider provider54;
    public final dagger.internal.Provider provider55;
    public final dagger.internal.Provider provider56;
    public final dagger.internal.Provider provider57;
    public final dagger.internal.Provider provider58;
    public final dagger.internal.Provider provider59;
    public final dagger.internal.Provider provider60;
    public final dagger.internal.Provider provider61;
    public final dagger.internal.Provider provider62;
    public final dagger.internal.Provider provider63;
    /**
     * Unlike most fields, this one holds the object returned by
     * dagger.internal.SingleCheck.provider. That object calls the wrapped FilterOption's get() on
     * first use and returns the stored result on later calls. It takes no lock, so two threads
     * racing on the first call may each reach the delegate.
     */
    public final dagger.internal.Provider provider64;
    public final dagger.internal.Provider provider65;
    public final dagger.internal.Provider provider66;
    public final dagger.internal.Provider provider67;
    public final dagger.internal.Provider provider68;
    public final dagger.internal.Provider provider69;
    public final dagger.internal.Provider provider70;
    public final dagger.internal.Provider provider71;
    public final dagger.internal.Provider provider72;
    public final dagger.internal.Provider provider73;
    public final dagger.internal.Provider provider74;
    public final dagger.internal.Provider provider75;
    public final dagger.internal.Provider provider76;
    public final dagger.internal.Provider provider77;
    public final dagger.internal.Provider provider78;
    public final dagger.internal.Provider provider79;
    public final dagger.internal.Provider provider80;
    public final dagger.internal.Provider provider81;
    public final dagger.internal.Provider provider82;
    public final dagger.internal.Provider provider83;
    public final dagger.internal.Provider provider84;
    public final dagger.internal.Provider provider85;
    public final dagger.internal.Provider provider86;
    public final dagger.internal.Provider provider87;
    public final dagger.internal.Provider provider88;
    public final dagger.internal.Provider provider89;
    public final dagger.internal.Provider provider90;
    public final dagger.internal.Provider provider91;
    public final dagger.internal.Provider provider92;
    public final dagger.internal.Provider provider93;
    public final dagger.internal.Provider provider94;
    public final dagger.internal.Provider provider95;
    public final dagger.internal.Provider provider96;
    public final dagger.internal.Provider provider97;
    public final dagger.internal.Provider provider98;
    public final dagger.internal.Provider provider99;
    public final dagger.internal.Provider provider100;
    public final dagger.internal.Provider provider101;
    public final dagger.internal.Provider provider102;
    public final dagger.internal.Provider provider103;
    public final dagger.internal.Provider provider104;
    public final dagger.internal.Provider provider105;
    public final dagger.internal.Provider provider106;
    public final dagger.internal.Provider provider107;
    public final dagger.internal.Provider provider108;
    public final dagger.internal.Provider provider109;
    public final dagger.internal.Provider provider110;
    public final dagger.internal.Provider provider111;
    public final dagger.internal.Provider provider112;
    public final dagger.internal.Provider provider113;
    public final dagger.internal.Provider provider114;
    public final dagger.internal.Provider provider115;
    public final dagger.internal.Provider provider116;
    public final dagger.internal.Provider provider117;
    public final dagger.internal.Provider provider118;
    public final dagger.internal.Provider provider119;
    public final dagger.internal.Provider provider120;
    public final dagger.internal.Provider provider121;
    public final dagger.internal.Provider provider122;
    public final dagger.internal.Provider provider123;
    public final dagger.internal.Provider provider124;
    public final dagger.internal.Provider provider125;
    public final dagger.internal.Provider provider126;
    public final dagger.internal.Provider provider127;
    public final dagger.internal.Provider provider128;
    public final dagger.internal.Provider provider129;
    public final dagger.internal.Provider provider130;
    public final dagger.internal.Provider provider131;
    public final dagger.internal.Provider provider132;
    public final dagger.internal.Provider provider133;
    public final dagger.internal.Provider provider134;
    public final dagger.internal.Provider provider135;
    public final dagger.internal.Provider provider136;
    public final dagger.internal.Provider provider137;
    public final dagger.internal.Provider provider138;
    public final dagger.internal.Provider provider139;
    public final dagger.internal.Provider provider140;
    public final dagger.internal.Provider provider141;
    public final dagger.internal.Provider provider142;
    public final dagger.internal.Provider provider143;
    public final dagger.internal.Provider provider144;
    public final dagger.internal.Provider provider145;
    public final dagger.internal.Provider provider146;
    public final dagger.internal.Provider provider147;
    public final dagger.internal.Provider provider148;
    public final dagger.internal.Provider provider149;
    public final dagger.internal.Provider provider150;
    public final dagger.internal.Provider provider151;
    public final dagger.internal.Provider provider152;
    public final dagger.internal.Provider provider153;
    public final dagger.internal.Provider provider154;
    public final dagger.internal.Provider provider155;
    public final dagger.internal.Provider provider156;
    public final dagger.internal.Provider provider157;
    public final dagger.internal.Provider provider158;
    public final dagger.internal.Provider provider159;
    public final dagger.internal.Provider provider160;
    public final dagger.internal.Provider provider161;
    public final dagger.internal.Provider provider162;
    public final dagger.internal.Provider provider163;
    public final dagger.internal.Provider provider164;
    public final dagger.internal.Provider provider165;
    public final dagger.internal.Provider provider166;
    public final dagger.internal.Provider provider167;
    public final dagger.internal.Provider provider168;
    public final dagger.internal.Provider provider169;
    /**
     * Second memoizing field: after the first get(), reads through it return the value cached by
     * SingleCheck rather than asking the FilterOption built with id 164 again.
     */
    public final dagger.internal.Provider provider170;
    public final dagger.internal.Provider provider171;
    public final dagger.internal.Provider provider172;
    public final dagger.internal.Provider provider173;
    public final dagger.internal.Provider provider174;
    public final dagger.internal.Provider provider175;
    public final dagger.internal.Provider provider176;
    public final dagger.internal.Provider provider177;
    public final dagger.internal.Provider provider178;
    public final dagger.internal.Provider provider179;
    public final dagger.internal.Provider provider180;
    public final dagger.internal.Provider provider181;
    public final dagger.internal.Provider provider182;
    public final dagger.internal.Provider provider183;
    public final dagger.internal.Provider provider184;
    public final dagger.internal.Provider provider185;
    public final dagger.internal.Provider provider186;
    public final dagger.internal.Provider provider187;
    public final dagger.internal.Provider provider188;
    public final dagger.internal.Provider provider189;
    public final dagger.internal.Provider provider190;
    public final dagger.internal.Provider provider191;
    public final dagger.internal.Provider provider192;
    public final dagger.internal.Provider provider193;
    public final dagger.internal.Provider provider194;
    public final dagger.internal.Provider provider195;
    public final dagger.internal.Provider provider196;
    public final dagger.internal.Provider provider197;
    public final dagger.internal.Provider provider198;
    public final dagger.internal.Provider provider199;
    public final dagger.internal.Provider provider200;
    public final dagger.internal.Provider provider201;
    public final dagger.internal.Provider provider202;
    /**
     * Last memoizing field, caching what the FilterOption built with id 202 returns on its first
     * get(), in the same way as provider64 and provider170.
     */
    public final dagger.internal.Provider provider203;
    public final dagger.internal.Provider provider204;
    public final dagger.internal.Provider provider205;
    public final dagger.internal.Provider provider206;
    public final dagger.internal.Provider provider207;
    public final dagger.internal.Provider provider208;
    public final dagger.internal.Provider provider209;
    public final dagger.internal.Provider provider210;
    public final dagger.internal.Provider provider211;
    public final dagger.internal.Provider provider212;
    public final dagger.internal.Provider provider213;
    public final dagger.internal.Provider provider214;
    public final dagger.internal.Provider provider215;
    public final dagger.internal.Provider provider216;
    public final dagger.internal.Provider provider217;
    public final dagger.internal.Provider provider218;
    public final dagger.internal.Provider provider219;
    public final dagger.internal.Provider provider220;
    public final dagger.internal.Provider provider221;
    public final dagger.internal.Provider provider222;
    public final dagger.internal.Provider provider223;
    public final dagger.internal.Provider provider224;
    public final dagger.internal.Provider provider225;
    public final dagger.internal.Provider provider226;
    public final dagger.internal.Provider provider227;
    public final dagger.internal.Provider provider228;
    public final dagger.internal.Provider provider229;
    public final dagger.internal.Provider provider230;
    public final dagger.internal.Provider provider231;
    public final dagger.internal.Provider provider232;
    public final dagger.internal.Provider provider233;
    public final dagger.internal.Provider provider234;
    public final dagger.internal.Provider provider235;
    public final dagger.internal.Provider provider236;
    /**
     * Highest-numbered field, assigned last in the constructor with id 236, the largest id passed
     * anywhere in it.
     */
    public final dagger.internal.Provider provider237;

    /**
     * Runs every assignment eagerly in one pass: self, then owner, then the provider fields in
     * order from provider1 to provider237. If any one call throws, construction aborts and the
     * exception propagates, so no AccountState is returned.
     */
    public AccountState(dagger.hilt.android.internal.modules.ApplicationContextModule component) {
        // Set before anything else, so self is already filled when this is first passed out to a
        // provider call below.
        this.self = this;
        // Must stay ahead of the first provider line. Java runs these statements in order and this
        // escapes to each call, so a call that reaches owner sees the module only if this
        // assignment has already run.
        this.owner = component;
        // each provider is bound to the binding with the given id
        this.provider1 = di.BuilderUtils.provider(this, 5);
        this.provider2 = di.BuilderUtils.provider(this, 4);
        this.provider3 = di.BuilderUtils.provider(this, 3);
        this.provider4 = di.BuilderUtils.provider(this, 2);
        this.provider5 = di.BuilderUtils.provider(this, 6);
        this.provider6 = di.BuilderUtils.provider(this, 7);
        this.provider7 = di.BuilderUtils.provider(this, 8);
        this.provider8 = di.BuilderUtils.provider(this, 9);
        this.provider9 = di.BuilderUtils.provider(this, 11);
        this.provider10 = di.BuilderUtils.provider(this, 13);
        this.provider11 = di.BuilderUtils.provider(this, 12);
        this.provider12 = di.BuilderUtils.provider(this, 14);
        this.provider13 = di.BuilderUtils.provider(this, 16);
        this.provider14 = di.BuilderUtils.provider(this, 15);
        this.provider15 = di.BuilderUtils.provider(this, 17);
        this.provider16 = di.BuilderUtils.provider(this, 19);
        this.provider17 = di.BuilderUtils.provider(this, 18);
        // provider9 through provider17 take ids 11 to 19 in mixed order, and id 10 is handed out
        // only afterwards, here at provider18.
        this.provider18 = di.BuilderUtils.provider(this, 10);
        this.provider19 = di.BuilderUtils.provider(this, 22);
        this.provider20 = di.BuilderUtils.provider(this, 21);
        this.provider21 = di.BuilderUtils.provider(this, 20);
        this.provider22 = di.BuilderUtils.provider(this, 23);
        this.provider23 = di.BuilderUtils.provider(this, 1);
        this.provider24 = di.BuilderUtils.provider(this, 26);
        this.provider25 = di.BuilderUtils.provider(this, 25);
        this.provider26 = di.BuilderUtils.provider(this, 27);
        this.provider27 = di.BuilderUtils.provider(this, 24);
        this.provider28 = di.BuilderUtils.provider(this, 29);
        this.provider29 = di.BuilderUtils.provider(this, 28);
        this.provider30 = di.BuilderUtils.provider(this, 31);
        this.provider31 = di.BuilderUtils.provider(this, 30);
        this.provider32 = di.BuilderUtils.provider(this, 33);
        this.provider33 = di.BuilderUtils.provider(this, 37);
        this.provider34 = di.BuilderUtils.provider(this, 36);
        this.provider35 = di.BuilderUtils.provider(this, 35);
        this.provider36 = di.BuilderUtils.provider(this, 34);
        // Worked example of the order inside a run: provider32 through provider37 pass 33, 37, 36,
        // 35, 34 and 32 in that order. The ids mostly descend and the lowest comes last, so a
        // field's id cannot be guessed from its neighbours.
        this.provider37 = di.BuilderUtils.provider(this, 32);
        this.provider38 = di.BuilderUtils.provider(this, 39);
        this.provider39 = di.BuilderUtils.provider(this, 43);
        this.provider40 = di.BuilderUtils.provider(this, 46);
        this.provider41 = di.BuilderUtils.provider(this, 45);
        this.provider42 = di.BuilderUtils.provider(this, 47);
        this.provider43 = di.BuilderUtils.provider(this, 44);
        this.provider44 = di.BuilderUtils.provider(this, 42);
        this.provider45 = di.BuilderUtils.provider(this, 48);
        this.provider46 = di.BuilderUtils.provider(this, 41);
        this.provider47 = di.BuilderUtils.provider(this, 53);
        this.provider48 = di.BuilderUtils.provider(this, 52);
        this.provider49 = di.BuilderUtils.provider(this, 51);
        this.provider50 = di.BuilderUtils.provider(this, 55);
        this.provider51 = di.BuilderUtils.provider(this, 54);
        this.provider52 = di.BuilderUtils.provider(this, 56);
        this.provider53 = di.BuilderUtils.provider(this, 59);
        this.provider54 = di.BuilderUtils.provider(this, 58);
        this.provider55 = di.BuilderUtils.provider(this, 57);
        this.provider56 = di.BuilderUtils.provider(this, 60);
        this.provider57 = di.BuilderUtils.provider(this, 61);
        this.provider58 = di.BuilderUtils.provider(this, 62);
        // provider47 through provider58 cover ids 51 to 62. The two lower ids 50 and 49 come only
        // here, after the rest of that run.
        this.provider59 = di.BuilderUtils.provider(this, 50);
        this.provider60 = di.BuilderUtils.provider(this, 49);
        this.provider61 = di.BuilderUtils.provider(this, 67);
        this.provider62 = di.BuilderUtils.provider(this, 68);
        this.provider63 = di.BuilderUtils.provider(this, 66);
        // This is the first of three fields that wrap a FilterOption in SingleCheck.provider instead of
        // calling BuilderUtils.provider. The other two are provider170 with id 164 and provider203
        // with id 202. Turning one of them into a plain BuilderUtils.provider call changes the
        // kind of object stored in the field. Giving a plain field this wrapped form changes it
        // the same way.
        this.provider64 = dagger.internal.SingleCheck.provider(new FilterOption(this, 65));
        this.provider65 = di.BuilderUtils.provider(this, 69);
        this.provider66 = di.BuilderUtils.provider(this, 70);
        // Ids 63 to 70 are spread over provider61 through provider68 in the order 67, 68, 66, 65,
        // 69, 70, 64, 63, with 65 being the wrapped FilterOption id.
        this.provider67 = di.BuilderUtils.provider(this, 64);
        this.provider68 = di.BuilderUtils.provider(this, 63);
        this.provider69 = di.BuilderUtils.provider(this, 40);
        this.provider70 = di.BuilderUtils.provider(this, 71);
        this.provider71 = di.BuilderUtils.provider(this, 38);
        this.provider72 = di.BuilderUtils.provider(this, 73);
        this.provider73 = di.BuilderUtils.provider(this, 74);
        this.provider74 = di.BuilderUtils.provider(this, 72);
        this.provider75 = di.BuilderUtils.provider(this, 76);
        this.provider76 = di.BuilderUtils.provider(this, 75);
        this.provider77 = di.BuilderUtils.provider(this, 79);
        this.provider78 = di.BuilderUtils.provider(this, 80);
        this.provider79 = di.BuilderUtils.provider(this, 81);
        this.provider80 = di.BuilderUtils.provider(this, 78);
        this.provider81 = di.BuilderUtils.provider(this, 82);
        this.provider82 = di.BuilderUtils.provider(this, 83);
        this.provider83 = di.BuilderUtils.provider(this, 77);
        this.provider84 = di.BuilderUtils.provider(this, 84);
        this.provider85 = di.BuilderUtils.provider(this, 86);
        this.provider86 = di.BuilderUtils.provider(this, 87);
        this.provider87 = di.BuilderUtils.provider(this, 89);
        this.provider88 = di.BuilderUtils.provider(this, 88);
        this.provider89 = di.BuilderUtils.provider(this, 91);
        this.provider90 = di.BuilderUtils.provider(this, 90);
        this.provider91 = di.BuilderUtils.provider(this, 85);
        this.provider92 = di.BuilderUtils.provider(this, 95);
        this.provider93 = di.BuilderUtils.provider(this, 94);
        this.provider94 = di.BuilderUtils.provider(this, 96);
        this.provider95 = di.BuilderUtils.provider(this, 98);
        this.provider96 = di.BuilderUtils.provider(this, 97);
        this.provider97 = di.BuilderUtils.provider(this, 93);
        this.provider98 = di.BuilderUtils.provider(this, 92);
        this.provider99 = di.BuilderUtils.provider(this, 102);
        this.provider100 = di.BuilderUtils.provider(this, 104);
        this.provider101 = di.BuilderUtils.provider(this, 103);
        this.provider102 = di.BuilderUtils.provider(this, 101);
        this.provider103 = di.BuilderUtils.provider(this, 106);
        this.provider104 = di.BuilderUtils.provider(this, 105);
        this.provider105 = di.BuilderUtils.provider(this, 107);
        this.provider106 = di.BuilderUtils.provider(this, 100);
        this.provider107 = di.BuilderUtils.provider(this, 99);
        // provider108 passes 108, one of the few fields whose number matches its id. provider84,
        // provider155, provider156 and provider188 match in the same way.
        this.provider108 = di.BuilderUtils.provider(this, 108);
        // Id 0, the smallest id used, goes to provider109 in the middle of the list rather than to
        // the first field.
        this.provider109 = di.BuilderUtils.provider(this, 0);
        this.provider110 = di.BuilderUtils.provider(this, 111);
        this.provider111 = di.BuilderUtils.provider(this, 110);
        this.provider112 = di.BuilderUtils.provider(this, 109);
        this.provider113 = di.BuilderUtils.provider(this, 112);
        this.provider114 = di.BuilderUtils.provider(this, 113);
        this.provider115 = di.BuilderUtils.provider(this, 114);
        this.provider116 = di.BuilderUtils.provider(this, 115);
        this.provider117 = di.BuilderUtils.provider(this, 116);
        this.provider118 = di.BuilderUtils.provider(this, 117);
        this.provider119 = di.BuilderUtils.provider(this, 119);
        this.provider120 = di.BuilderUtils.provider(this, 120);
        this.provider121 = di.BuilderUtils.provider(this, 121);
        this.provider122 = di.BuilderUtils.provider(this, 118);
        this.provider123 = di.BuilderUtils.provider(this, 122);
        this.provider124 = di.BuilderUtils.provider(this, 123);
        this.provider125 = di.BuilderUtils.provider(this, 124);
        this.provider126 = di.BuilderUtils.provider(this, 126);
        this.provider127 = di.BuilderUtils.provider(this, 127);
        this.provider128 = di.BuilderUtils.provider(this, 125);
        this.provider129 = di.BuilderUtils.provider(this, 128);
        this.provider130 = di.BuilderUtils.provider(this, 130);
        this.provider131 = di.BuilderUtils.provider(this, 129);
        this.provider132 = di.BuilderUtils.provider(this, 136);
        this.provider133 = di.BuilderUtils.provider(this, 135);
        this.provider134 = di.BuilderUtils.provider(this, 134);
        this.provider135 = di.BuilderUtils.provider(this, 138);
        this.provider136 = di.BuilderUtils.provider(this, 137);
        this.provider137 = di.BuilderUtils.provider(this, 133);
        this.provider138 = di.BuilderUtils.provider(this, 132);
        this.provider139 = di.BuilderUtils.provider(this, 141);
        this.provider140 = di.BuilderUtils.provider(this, 140);
        this.provider141 = di.BuilderUtils.provider(this, 143);
        this.provider142 = di.BuilderUtils.provider(this, 142);
        this.provider143 = di.BuilderUtils.provider(this, 145);
        this.provider144 = di.BuilderUtils.provider(this, 144);
        this.provider145 = di.BuilderUtils.provider(this, 146);
        this.provider146 = di.BuilderUtils.provider(this, 139);
        this.provider147 = di.BuilderUtils.provider(this, 151);
        this.provider148 = di.BuilderUtils.provider(this, 150);
        this.provider149 = di.BuilderUtils.provider(this, 149);
        this.provider150 = di.BuilderUtils.provider(this, 148);
        this.provider151 = di.BuilderUtils.provider(this, 154);
        this.provider152 = di.BuilderUtils.provider(this, 153);
        this.provider153 = di.BuilderUtils.provider(this, 152);
        this.provider154 = di.BuilderUtils.provider(this, 147);
        this.provider155 = di.BuilderUtils.provider(this, 155);
        this.provider156 = di.BuilderUtils.provider(this, 156);
        // Id 131 comes here, after provider132 through provider156 have covered 132 to 156. Id 38
        // is placed the same way at provider71, after the run it belongs below.
        this.provider157 = di.BuilderUtils.provider(this, 131);
        this.provider158 = di.BuilderUtils.provider(this, 157);
        this.provider159 = di.BuilderUtils.provider(this, 158);
        this.provider160 = di.BuilderUtils.provider(this, 159);
        this.provider161 = di.BuilderUtils.provider(this, 160);
        this.provider162 = di.BuilderUtils.provider(this, 161);
        this.provider163 = di.BuilderUtils.provider(this, 162);
        this.provider164 = di.BuilderUtils.provider(this, 166);
        this.provider165 = di.BuilderUtils.provider(this, 168);
        this.provider166 = di.BuilderUtils.provider(this, 167);
        this.provider167 = di.BuilderUtils.provider(this, 165);
        this.provider168 = di.BuilderUtils.provider(this, 170);
        this.provider169 = di.BuilderUtils.provider(this, 169);
        // This is the second wrapped field, built through SingleCheck.provider over a FilterOption with id
        // 164. It keeps the same form as provider64 and provider203.
        this.provider170 = dagger.internal.SingleCheck.provider(new FilterOption(this, 164));
        this.provider171 = di.BuilderUtils.provider(this, 173);
        this.provider172 = di.BuilderUtils.provider(this, 172);
        this.provider173 = di.BuilderUtils.provider(this, 176);
        this.provider174 = di.BuilderUtils.provider(this, 175);
        this.provider175 = di.BuilderUtils.provider(this, 177);
        this.provider176 = di.BuilderUtils.provider(this, 174);
        this.provider177 = di.BuilderUtils.provider(this, 179);
        this.provider178 = di.BuilderUtils.provider(this, 178);
        this.provider179 = di.BuilderUtils.provider(this, 171);
        this.provider180 = di.BuilderUtils.provider(this, 163);
        this.provider181 = di.BuilderUtils.provider(this, 180);
        this.provider182 = di.BuilderUtils.provider(this, 184);
        this.provider183 = di.BuilderUtils.provider(this, 183);
        this.provider184 = di.BuilderUtils.provider(this, 182);
        this.provider185 = di.BuilderUtils.provider(this, 181);
        this.provider186 = di.BuilderUtils.provider(this, 187);
        this.provider187 = di.BuilderUtils.provider(this, 186);
        this.provider188 = di.BuilderUtils.provider(this, 188);
        this.provider189 = di.BuilderUtils.provider(this, 185);
        this.provider190 = di.BuilderUtils.provider(this, 189);
        this.provider191 = di.BuilderUtils.provider(this, 191);
        this.provider192 = di.BuilderUtils.provider(this, 190);
        this.provider193 = di.BuilderUtils.provider(this, 194);
        this.provider194 = di.BuilderUtils.provider(this, 193);
        this.provider195 = di.BuilderUtils.provider(this, 196);
        this.provider196 = di.BuilderUtils.provider(this, 195);
        this.provider197 = di.BuilderUtils.provider(this, 192);
        this.provider198 = di.BuilderUtils.provider(this, 197);
        this.provider199 = di.BuilderUtils.provider(this, 198);
        this.provider200 = di.BuilderUtils.provider(this, 199);
        this.provider201 = di.BuilderUtils.provider(this, 200);
        this.provider202 = di.BuilderUtils.provider(this, 201);
        // This is the third and last wrapped field, built through SingleCheck.provider over a FilterOption
        // with id 202. Id 202 is not passed to BuilderUtils.provider anywhere in this constructor.
        this.provider203 = dagger.internal.SingleCheck.provider(new FilterOption(this, 202));
        this.provider204 = di.BuilderUtils.provider(this, 205);
        this.provider205 = di.BuilderUtils.provider(this, 204);
        this.provider206 = di.BuilderUtils.provider(this, 203);
        this.provider207 = di.BuilderUtils.provider(this, 206);
        this.provider208 = di.BuilderUtils.provider(this, 207);
        this.provider209 = di.BuilderUtils.provider(this, 208);
        this.provider210 = di.BuilderUtils.provider(this, 209);
        this.provider211 = di.BuilderUtils.provider(this, 211);
        this.provider212 = di.BuilderUtils.provider(this, 212);
        this.provider213 = di.BuilderUtils.provider(this, 210);
        this.provider214 = di.BuilderUtils.provider(this, 213);
        this.provider215 = di.BuilderUtils.provider(this, 214);
        this.provider216 = di.BuilderUtils.provider(this, 216);
        this.provider217 = di.BuilderUtils.provider(this, 215);
        this.provider218 = di.BuilderUtils.provider(this, 217);
        this.provider219 = di.BuilderUtils.provider(this, 218);
        this.provider220 = di.BuilderUtils.provider(this, 219);
        this.provider221 = di.BuilderUtils.provider(this, 220);
        this.provider222 = di.BuilderUtils.provider(this, 223);
        this.provider223 = di.BuilderUtils.provider(this, 222);
        this.provider224 = di.BuilderUtils.provider(this, 221);
        this.provider225 = di.BuilderUtils.provider(this, 224);
        this.provider226 = di.BuilderUtils.provider(this, 227);
        this.provider227 = di.BuilderUtils.provider(this, 226);
        this.provider228 = di.BuilderUtils.provider(this, 228);
        this.provider229 = di.BuilderUtils.provider(this, 225);
        this.provider230 = di.BuilderUtils.provider(this, 230);
        this.provider231 = di.BuilderUtils.provider(this, 229);
        this.provider232 = di.BuilderUtils.provider(this, 231);
        this.provider233 = di.BuilderUtils.provider(this, 232);
        this.provider234 = di.BuilderUtils.provider(this, 234);
        this.provider235 = di.BuilderUtils.provider(this, 233);
        this.provider236 = di.BuilderUtils.provider(this, 235);
        // Once this line runs, every field declared in the class has had its one assignment. A
        // field read earlier, from inside one of the calls above, would still hold its default
        // null if its own line had not yet run.
        this.provider237 = di.BuilderUtils.provider(this, 236);
    }
}
